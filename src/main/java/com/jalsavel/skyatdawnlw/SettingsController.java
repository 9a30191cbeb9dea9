/*
 * Gives the sky at dawn app its identity for sharing and store links. The name comes from a
 * localized string resource, and the four texts come from AppPreferences, so a changed preference
 * shows up without rebuilding this object.
 */
package com.jalsavel.skyatdawnlw;

import android.content.Context;

import com.jalsavel.skyatdawnlw.base.R;
import com.jalsavel.skyatdawnlw.common.AppInfo;
import com.jalsavel.skyatdawnlw.common.pref.AppPreferences;

/**
 * Supplies the sky at dawn app name and four texts, read from prefs on every call.
 */
public class SettingsController extends AppInfo {
    private final AppPreferences prefs;

    public SettingsController(AppPreferences prefs) {
        this.prefs = prefs;
    }

    @Override
    public String getAppName(Context context) {
        // Resolved through the given context, so the name follows that context's locale.
        return context.getString(R.string.app_name_friendly);
    }

    @Override
    public String getPrimaryText(Context context) {
        // AppInfo.getMarketUri returns this value, so it doubles as the store link.
        return prefs.getSkyAtDawnPrimaryText();
    }

    @Override
    public String getSecondaryText(Context context) {
        return prefs.getSkyAtDawnSecondaryText();
    }

    @Override
    public String getTertiaryText(Context context) {
        return prefs.getSkyAtDawnTertiaryText();
    }

    @Override
    public String getQuaternaryText(Context context) {
        return prefs.getSkyAtDawnQuaternaryText();
    }
}
