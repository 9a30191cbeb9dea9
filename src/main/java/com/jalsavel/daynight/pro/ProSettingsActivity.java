/*
 * Abstract settings screen for the pro day-night wallpaper, supplying the pro welcome screen, the
 * day-night preference XML and an app-info object for the base activity.
 */
package com.jalsavel.daynight.pro;

import com.jalsavel.daynight.BaseDayNightSettingsActivity;
import com.jalsavel.daynight.DayNightAppInfo;
import com.jalsavel.skyatdawnlw.common.AppInfo;
import com.jalsavel.skyatdawnlw.common.activity.WelcomeActivity;

public abstract class ProSettingsActivity extends BaseDayNightSettingsActivity {

    @Override
    protected Class<? extends WelcomeActivity> getWelcomeActivityClass() {
        return ProWelcomeActivity.class;
    }

    @Override
    protected int getPreferencesXmlRes() {
        return R.xml.preferences_daynight;
    }

    @Override
    protected AppInfo getAppInfo() {
        // A new object is built on each call, over whatever store getAppPreferences returns.
        return new DayNightAppInfo(getAppPreferences());
    }
}
