/*
 * Supplies the app name from a string resource and four display texts from preferences, using only
 * two preference strings: tertiary repeats secondary and quaternary repeats primary.
 */
package com.jalsavel.daynight;

import android.content.Context;

import com.jalsavel.daynight.pro.R;
import com.jalsavel.skyatdawnlw.common.AppInfoProvider;
import com.jalsavel.skyatdawnlw.common.pref.Prefs;

public class DayNightTextProvider extends AppInfoProvider {
    /**
     * Set once by the constructor; every text method except getAppName reads from it.
     */
    private Prefs prefs;

    public DayNightTextProvider(Prefs prefs) {
        this.prefs = prefs;
    }

    @Override
    public String getAppName(Context context) {
        return context.getString(R.string.app_name_friendly);
    }

    @Override
    public String getPrimaryText(Context context) {
        return prefs.getPrimaryString();
    }

    @Override
    public String getSecondaryText(Context context) {
        return prefs.getSecondaryString();
    }

    @Override
    public String getTertiaryText(Context context) {
        return prefs.getSecondaryString();
    }

    @Override
    public String getQuaternaryText(Context context) {
        return prefs.getPrimaryString();
    }
}
