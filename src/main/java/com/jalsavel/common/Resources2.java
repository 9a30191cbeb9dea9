package com.jalsavel.common;

import com.jalsavel.lib.textual.R;

/**
 * The shared screens' resource ids, by kind.
 */
public final class Resources2 {
    public static final class Id {
        public static final int pager = R.id.pager;
        public static final int lite_tab_1 = R.id.lite_tab_1;
        public static final int lite_tab_2 = R.id.lite_tab_2;
        public static final int promo_container = R.id.promo_container;
        public static final int ultimate_promo_text = R.id.ultimate_promo_text;
        public static final int get_full = R.id.get_full;
        public static final int nightsky_promo = R.id.nightsky_promo;
        public static final int promo_title = R.id.promo_title;
        public static final int promo_intro = R.id.promo_intro;
        public static final int get_promo = R.id.get_promo;
    }

    public static final class Layout {
        public static final int two_tab_lite_3 = R.layout.two_tab_lite_3;
        public static final int cross_promo = R.layout.cross_promo;
    }

    public static final class Strings {
        public static final int tab_get_pro = R.string.tab_get_pro;
        public static final int tab_free_settings = R.string.tab_free_settings;
        public static final int ultimate_promo_text_no_daydream = R.string.ultimate_promo_text_no_daydream;
        public static final int get_full = R.string.get_full;
        public static final int iap_unlock = R.string.iap_unlock;
        public static final int iap_not_bought = R.string.iap_not_bought;
        public static final int promo_nightsky_title = R.string.promo_nightsky_title;
        public static final int promo_nightsky_intro = R.string.promo_nightsky_intro;
        public static final int promo_get = R.string.promo_get;
    }

    public static final class Plurals {
        public static final int dev_info_x_more_clicks = R.plurals.dev_info_x_more_clicks;
    }

    public static final class Drawables {
        public static final int nightsky_promo = R.drawable.nightsky_promo;
    }
}
