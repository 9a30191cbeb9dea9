/*
 * Pro settings screen whose only addition is a final PreferenceStore, created with the activity
 * and returned as its app preferences.
 */
package com.jalsavel.skyatdawnlw.pro;

import com.jalsavel.skyatdawnlw.common.pref.AppPreferences;
import com.jalsavel.skyatdawnlw.common.pref.PreferenceStore;

public class AmazonProSettingsActivity extends ProSettingsActivity {
    private final PreferenceStore preferences = new PreferenceStore();

    @Override
    protected AppPreferences getAppPreferences() {
        return preferences;
    }
}
