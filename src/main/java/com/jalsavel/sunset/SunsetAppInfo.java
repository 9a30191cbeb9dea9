package com.jalsavel.sunset;

import android.content.Context;

import com.jalsavel.skyatdawnlw.common.AppInfo;
import com.jalsavel.skyatdawnlw.common.pref.AppPreferences;
import com.jalsavel.sunset.base.R;

/**
 * Only the app name comes from string resources. The four texts are read from the stored
 * preferences.
 */
public class SunsetAppInfo extends AppInfo {
    private AppPreferences prefs;

    /**
     * The text getters ignore their Context and read prefs on each call. A null prefs fails
     * only when one of them runs.
     */
    public SunsetAppInfo(AppPreferences prefs) {
        this.prefs = prefs;
    }

    @Override
    public String getAppName(Context context) {
        return context.getString(R.string.app_name_friendly);
    }

    @Override
    public String getPrimaryText(Context context) {
        return prefs.getSunsetPrimaryText();
    }

    @Override
    public String getSecondaryText(Context context) {
        return prefs.getSunsetSecondaryText();
    }

    @Override
    public String getTertiaryText(Context context) {
        return prefs.getSunsetTertiaryText();
    }

    @Override
    public String getQuaternaryText(Context context) {
        return prefs.getSunsetQuaternaryText();
    }
}
