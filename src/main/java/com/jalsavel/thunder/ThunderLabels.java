/*
 * Supplies the thunder wallpaper's labels as an AppInfo. The app name is a string resource
 * resolved through the Context. The four texts are read from AppPreferences each time they are
 * requested, and the Context argument goes unused by those four getters.
 */
package com.jalsavel.thunder;

import android.content.Context;

import com.jalsavel.skyatdawnlw.common.AppInfo;
import com.jalsavel.skyatdawnlw.common.pref.AppPreferences;
import com.jalsavel.thunder.base.R;

public class ThunderLabels extends AppInfo {

    /**
     * Given at construction; every text getter reads from it.
     */
    private AppPreferences preferences;

    public ThunderLabels(AppPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public String getAppName(Context context) {
        return context.getString(R.string.app_name_friendly);
    }

    @Override
    public String getPrimaryText(Context context) {
        return preferences.getThunderPrimaryText();
    }

    @Override
    public String getSecondaryText(Context context) {
        return preferences.getThunderSecondaryText();
    }

    @Override
    public String getTertiaryText(Context context) {
        return preferences.getThunderTertiaryText();
    }

    @Override
    public String getQuaternaryText(Context context) {
        return preferences.getThunderQuaternaryText();
    }
}
