/*
 * Abstract tabbed Lite settings screen. Its LiteSettingsTab fragment loads the Lite preference XML
 * and points to LiteWelcomeActivity. The activity adds the evening-sky promo image after the base
 * onCreate and supplies a SunsetAppInfo built from its preferences.
 */
package com.jalsavel.sunset.lite;

import android.os.Bundle;

import com.jalsavel.skyatdawnlw.common.AppInfo;
import com.jalsavel.skyatdawnlw.common.activity.BaseTabbedLiteSettingsActivity3;
import com.jalsavel.skyatdawnlw.common.activity.WelcomeActivity;
import com.jalsavel.sunset.SunsetAppInfo;
import com.jalsavel.sunset.base.R;

public abstract class LiteSettingsActivity extends BaseTabbedLiteSettingsActivity3 {

    @Override
    protected SettingsFragment createSettingsFragment() {
        return new LiteSettingsTab();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The promo is set up only after the base onCreate has finished.
        setupDynamicPromo(new int[]{R.drawable.eveningsky_promo});
    }

    @Override
    protected AppInfo getAppInfo() {
        return new SunsetAppInfo(getAppPreferences());
    }

    public static class LiteSettingsTab extends SettingsFragment {

        @Override
        protected Class<? extends WelcomeActivity> getWelcomeActivityClass() {
            return LiteWelcomeActivity.class;
        }

        @Override
        protected int getPreferencesXmlRes() {
            // LiteIAPSettingsActivity uses preferences_sunset, but this tab loads the
            // Lite-specific XML.
            return R.xml.preferences_sunset_lite;
        }
    }

}
