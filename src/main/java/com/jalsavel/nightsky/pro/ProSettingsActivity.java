/*
 * Abstract pro settings screen for the night sky, supplying the pro welcome screen, the night-sky
 * preference XML and a text provider.
 */
package com.jalsavel.nightsky.pro;

import com.jalsavel.nightsky.NightSkyTextProvider;
import com.jalsavel.nightsky.base.R;
import com.jalsavel.skyatdawnlw.common.AppInfo;
import com.jalsavel.skyatdawnlw.common.activity.BaseProSettingsActivity;
import com.jalsavel.skyatdawnlw.common.activity.WelcomeActivity;

public abstract class ProSettingsActivity extends BaseProSettingsActivity {

    @Override
    protected Class<? extends WelcomeActivity> getWelcomeActivityClass() {
        return ProWelcomeActivity.class;
    }

    @Override
    protected int getPreferencesXmlRes() {
        return R.xml.preferences_nightsky;
    }

    @Override
    protected AppInfo getAppInfo() {
        // A new provider is made per call; it reads texts on demand, so later preference changes
        // show through.
        return new NightSkyTextProvider(getAppPreferences());
    }

}
