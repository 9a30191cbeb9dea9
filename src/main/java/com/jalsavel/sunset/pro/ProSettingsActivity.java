package com.jalsavel.sunset.pro;

import com.jalsavel.skyatdawnlw.common.AppInfo;
import com.jalsavel.skyatdawnlw.common.activity.BaseProSettingsActivity;
import com.jalsavel.skyatdawnlw.common.activity.WelcomeActivity;
import com.jalsavel.sunset.SunsetAppInfo;
import com.jalsavel.sunset.base.R;

/**
 * This class is abstract. AmazonProSettingsActivity supplies its own preference store by
 * overriding getAppPreferences.
 */
public abstract class ProSettingsActivity extends BaseProSettingsActivity {

    @Override
    protected int getPreferencesXmlRes() {
        return R.xml.preferences_sunset;
    }

    @Override
    protected Class<? extends WelcomeActivity> getWelcomeActivityClass() {
        return ProWelcomeActivity.class;
    }

    @Override
    protected AppInfo getAppInfo() {
        // getAppPreferences can be overridden, so this AppInfo uses whatever store the subclass returns.
        return new SunsetAppInfo(getAppPreferences());
    }

}
