/*
 * Supplies the noon app's display texts. The app name comes from a string resource. The four
 * numbered texts are read from the preferences object given at construction on every call, so they
 * always reflect that store's current values rather than a snapshot.
 */
package com.jalsavel.noonsky;

import android.content.Context;

import com.jalsavel.noonsky.base.R;
import com.jalsavel.skyatdawnlw.common.AppInfo;
import com.jalsavel.skyatdawnlw.common.pref.AppPreferences;

public class NoonTextProvider extends AppInfo {

    /**
     * Set only in the constructor; each text getter reads through it.
     */
    private AppPreferences prefs;

    public NoonTextProvider(final AppPreferences prefs) {
        this.prefs = prefs;
    }

    @Override
    public String getAppName(final Context context) {
        return context.getString(R.string.app_name_friendly);
    }

    @Override
    public String getPrimaryText(final Context context) {
        // The context is not used here; only the preferences are consulted.
        return prefs.getNoonSkyPrimaryText();
    }

    @Override
    public String getSecondaryText(final Context context) {
        return prefs.getNoonSkySecondaryText();
    }

    @Override
    public String getTertiaryText(final Context context) {
        return prefs.getNoonSkyTertiaryText();
    }

    @Override
    public String getQuaternaryText(final Context context) {
        return prefs.getNoonSkyQuaternaryText();
    }

}
