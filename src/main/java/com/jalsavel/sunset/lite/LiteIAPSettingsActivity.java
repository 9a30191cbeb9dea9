/*
 * Lite settings screen with in-app purchases. It shows the full sunset preference XML, hides the
 * promo, points to LiteWelcomeActivity and registers three purchasable features.
 */
package com.jalsavel.sunset.lite;

import com.jalsavel.skyatdawnlw.common.AppInfo;
import com.jalsavel.skyatdawnlw.common.activity.BaseLiteIAPSettingsActivity;
import com.jalsavel.skyatdawnlw.common.activity.WelcomeActivity;
import com.jalsavel.sunset.SunsetAppInfo;
import com.jalsavel.sunset.base.R;

public class LiteIAPSettingsActivity extends BaseLiteIAPSettingsActivity {

    @Override
    protected Class<? extends WelcomeActivity> getWelcomeActivityClass() {
        return LiteWelcomeActivity.class;
    }

    @Override
    protected int getPreferencesXmlRes() {
        return R.xml.preferences_sunset;
    }

    @Override
    protected boolean isPromoVisible() {
        return false;
    }

    @Override
    protected AppInfo getAppInfo() {
        // A new SunsetAppInfo is built on each call, reading its texts from whatever
        // getAppPreferences returns.
        return new SunsetAppInfo(getAppPreferences());
    }

    @Override
    protected void registerIapProducts() {
        // None of the three objects is stored in a field or list here.
        new IapFeature("stars", "iap_stars", "stars", "sky_cat");
        new IapFeature("tree_interaction", "iap_tree_interaction", "pref_tree_touch_screen", "tree_cat");
        new IapFeature("play_sounds", "iap_play_sounds", "pref_sound_screen", "misc_cat");
    }

}
