package com.jalsavel.daynight.pro;

import com.jalsavel.common.daydream.BaseDayDreamSettingsActivity;
import com.jalsavel.daynight.DayNightAppInfo;
import com.jalsavel.skyatdawnlw.common.AppInfo;
import com.jalsavel.skyatdawnlw.common.activity.WelcomeActivity;

/**
 * Settings for the screensaver. It uses the daydream preference XML and the same AppInfo as the
 * wallpaper.
 */
public class SkyDreamProSettingsActivity extends BaseDayDreamSettingsActivity {

    @Override
    protected Class<? extends WelcomeActivity> getWelcomeActivityClass() {
        // No welcome screen class is given for the screensaver settings.
        return null;
    }

    @Override
    protected int getPreferencesXmlRes() {
        return R.xml.preferences_daydream;
    }

    @Override
    protected AppInfo getAppInfo() {
        return new DayNightAppInfo(getAppPreferences());
    }
}
