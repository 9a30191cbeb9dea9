/*
 * Pro settings screen that points the base activity at ProWelcomeActivity and the pro preference
 * XML. It wraps the subclass's app preferences in a new SettingsController each time getAppInfo is
 * called.
 */
package com.jalsavel.skyatdawnlw.pro;

import com.jalsavel.skyatdawnlw.SettingsController;
import com.jalsavel.skyatdawnlw.base.R;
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
        return R.xml.preferences_sunrise;
    }

    @Override
    protected AppInfo getAppInfo() {
        return new SettingsController(getAppPreferences());
    }
}
