/*
 * Lite settings screen built on the tabbed base activity. After the base onCreate runs, it
 * registers the promo view id. It builds a SettingsController over the subclass's preferences as
 * app info, creating a new one on each getAppInfo call. It also supplies a fragment that points
 * the base at the lite preference XML and at LiteWelcomeActivity. Concrete subclasses such as
 * AmazonLiteSettingsActivity provide getAppPreferences.
 */
package com.jalsavel.skyatdawnlw.lite;

import android.os.Bundle;

import com.jalsavel.skyatdawnlw.SettingsController;
import com.jalsavel.skyatdawnlw.base.R;
import com.jalsavel.skyatdawnlw.common.AppInfo;
import com.jalsavel.skyatdawnlw.common.activity.BaseTabbedLiteSettingsActivity3;
import com.jalsavel.skyatdawnlw.common.activity.WelcomeActivity;

public abstract class LiteSettingsActivity extends BaseTabbedLiteSettingsActivity3 {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPromoViewIds(new int[]{R.id.sunrise_promo});
    }

    @Override
    protected AppInfo getAppInfo() {
        return new SettingsController(getAppPreferences());
    }

    @Override
    protected BaseTabbedLiteSettingsActivity3.SettingsFragment createSettingsFragment() {
        return new LiteSettingsFragment();
    }

    public static class LiteSettingsFragment extends BaseTabbedLiteSettingsActivity3.SettingsFragment {
        @Override
        protected Class<? extends WelcomeActivity> getWelcomeActivityClass() {
            return LiteWelcomeActivity.class;
        }

        @Override
        protected int getPreferencesXmlRes() {
            return R.xml.preferences_sunrise_lite;
        }
    }
}
