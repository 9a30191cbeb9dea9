package com.jalsavel.thunder;

import android.content.Context;

import com.jalsavel.skyatdawnlw.common.AppLabels;
import com.jalsavel.skyatdawnlw.common.pref.PreferenceStore;
import com.jalsavel.thunder.base.R;

/**
 * Supplies the thunder app name and four labels from the store's thunder-specific getters. A null
 * store fails on the first label call.
 */
public class ThunderLabels extends AppLabels {

    private PreferenceStore preferences;

    public ThunderLabels(PreferenceStore preferences) {
        this.preferences = preferences;
    }

    @Override
    public String getAppName(Context context) {
        // The app name comes from a string resource, not the preference store.
        return context.getString(R.string.app_name_friendly);
    }

    @Override
    public String getPrimaryLabel(Context context) {
        return preferences.getThunderPrimaryLabel();
    }

    @Override
    public String getSecondaryLabel(Context context) {
        return preferences.getThunderSecondaryLabel();
    }

    @Override
    public String getTertiaryLabel(Context context) {
        return preferences.getThunderTertiaryLabel();
    }

    @Override
    public String getQuaternaryLabel(Context context) {
        return preferences.getThunderQuaternaryLabel();
    }
}
