package com.jalsavel.thunder.base;

/**
 * The thunder screens' string ids.
 */
public final class ThunderStringIds {
    public static final int pick_pro = R.string.pick_pro;
    public static final int pick_alt_pro = R.string.pick_alt_pro;
}
