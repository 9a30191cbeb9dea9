package com.jalsavel.daynight.pro;

import com.jalsavel.common.daydream.BaseDayDreamSettingsActivity;
import com.jalsavel.daynight.DayNightTextProvider;
import com.jalsavel.skyatdawnlw.common.AppInfoProvider;
import com.jalsavel.skyatdawnlw.common.activity.WelcomeActivity;

/**
 * Settings for the screensaver. It uses the daydream preference XML and the same text provider as
 * the wallpaper.
 */
public class SkyDreamProSettingsActivity extends BaseDayDreamSettingsActivity {

    @Override
    protected Class<? extends WelcomeActivity> getWelcomeActivityClass() {
        // No welcome screen class is given for the screensaver settings.
        return null;
    }

    @Override
    protected int getPreferencesXml() {
        return R.xml.preferences_daydream;
    }

    @Override
    protected AppInfoProvider createSettingsHelper() {
        return new DayNightTextProvider(getPrefs());
    }
}
