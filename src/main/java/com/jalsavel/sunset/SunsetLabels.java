/*
 * Supplies the sunset wallpaper's display labels. The app name comes from a string resource
 * resolved through the given Context. The four labels are read from the PreferenceStore on each
 * call, so a changed preference appears on the next call without rebuilding this object.
 */
package com.jalsavel.sunset;

import android.content.Context;

import com.jalsavel.skyatdawnlw.common.AppLabels;
import com.jalsavel.skyatdawnlw.common.pref.PreferenceStore;
import com.jalsavel.sunset.base.R;

public class SunsetLabels extends AppLabels {

    /**
     * Set once in the constructor; every label getter reads from it.
     */
    private PreferenceStore preferences;

    public SunsetLabels(PreferenceStore preferences) {
        this.preferences = preferences;
    }

    @Override
    public String getAppName(Context context) {
        return context.getString(R.string.app_name_friendly);
    }

    @Override
    public String getPrimaryLabel(Context context) {
        return preferences.getSunsetPrimaryLabel();
    }

    @Override
    public String getSecondaryLabel(Context context) {
        return preferences.getSunsetSecondaryLabel();
    }

    @Override
    public String getTertiaryLabel(Context context) {
        return preferences.getSunsetTertiaryLabel();
    }

    @Override
    public String getQuaternaryLabel(Context context) {
        return preferences.getSunsetQuaternaryLabel();
    }
}
