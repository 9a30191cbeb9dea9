package com.jalsavel.sunset.pro;

import com.jalsavel.skyatdawnlw.common.pref.AppPreferences;
import com.jalsavel.skyatdawnlw.common.pref.PreferenceStore;

public class AmazonProSettingsActivity extends ProSettingsActivity {

    /**
     * Each activity instance gets its own new PreferenceStore, and getAppPreferences returns
     * it.
     */
    private final PreferenceStore prefs = new PreferenceStore();

    @Override
    protected AppPreferences getAppPreferences() {
        return prefs;
    }
}
