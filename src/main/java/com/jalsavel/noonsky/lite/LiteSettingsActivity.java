/*
 * Lite settings screen for the noon wallpaper. After base creation it sets a single promo image.
 * It gives the base activity a noon text provider over the lite preferences, plus a settings
 * fragment tied to the lite welcome screen and the lite preference XML.
 */
package com.jalsavel.noonsky.lite;

import android.os.Bundle;

import com.jalsavel.noonsky.NoonTextProvider;
import com.jalsavel.noonsky.base.R;
import com.jalsavel.skyatdawnlw.common.AppInfo;
import com.jalsavel.skyatdawnlw.common.activity.BaseTabbedLiteSettingsActivity3;
import com.jalsavel.skyatdawnlw.common.activity.WelcomeActivity;

public abstract class LiteSettingsActivity extends BaseTabbedLiteSettingsActivity3 {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base onCreate runs first, so the promo images are set after the base has built its
        // state.
        super.onCreate(savedInstanceState);

        setPromoImages(new int[] {
                R.drawable.noonsky_promo
        });
    }

    @Override
    protected AppInfo createLiteAppInfo() {
        return new NoonTextProvider(getLitePreferences());
    }

    @Override
    protected BaseTabbedLiteSettingsActivity3.LiteSettingsFragment createSettingsFragment() {
        return new NoonLiteSettingsFragment();
    }

    /**
     * Supplies only the welcome-screen class and preference XML; all other fragment behavior comes
     * from the base.
     */
    public static class NoonLiteSettingsFragment extends BaseTabbedLiteSettingsActivity3.LiteSettingsFragment {
        @Override
        protected Class<? extends WelcomeActivity> getWelcomeActivityClass() {
            return LiteWelcomeActivity.class;
        }

        @Override
        protected int getPreferencesResource() {
            return R.xml.preferences_noonsky_lite;
        }
    }
}
