package com.jalsavel.skyatdawnlw.base;

/**
 * The sky at dawn screens' resource ids, by kind.
 */
public final class AppResources {
    public static final class StringIds {
        public static final int pick_lite = R.string.pick_lite;
        public static final int pick_alt_lite = R.string.pick_alt_lite;
        public static final int pick_pro = R.string.pick_pro;
        public static final int pick_alt_pro = R.string.pick_alt_pro;
    }

    public static final class XmlIds {
        public static final int preferences_sunrise = R.xml.preferences_sunrise;
        public static final int preferences_sunrise_lite = R.xml.preferences_sunrise_lite;
    }

    public static final class ViewIds {
        public static final int sunrise_promo = R.id.sunrise_promo;
    }

    /** The sky at dawn's own layouts; its "litesettings" is the two-tab one with its promo. */
    public static final class LayoutIds {
        public static final int litesettings = R.layout.sunrise_litesettings;
    }
}
