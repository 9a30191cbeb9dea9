package com.jalsavel.sunset;

import android.content.Context;

import com.jalsavel.skyatdawnlw.common.AppInfo;
import com.jalsavel.skyatdawnlw.common.pref.AppPreferences;
import com.jalsavel.sunset.base.R;

/**
 * Only the app name comes from string resources. The catalog fields are read from the stored
 * preferences.
 */
public class SunsetAppInfo extends AppInfo {
    private AppPreferences prefs;

    /**
     * The catalog getters ignore their Context and read prefs on each call. A null prefs fails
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
    public String getCatalogName(Context context) {
        return prefs.getCatalogName();
    }

    @Override
    public String getCatalogSummary(Context context) {
        return prefs.getCatalogSummary();
    }

    @Override
    public String getCatalogIcon(Context context) {
        return prefs.getCatalogIcon();
    }

    @Override
    public String getCatalogKey(Context context) {
        return prefs.getCatalogKey();
    }
}
