/*
 * Pro settings screen that replaces the base preferences with one PreferenceStore held for the
 * activity's lifetime.
 */
package com.jalsavel.nightsky.pro;

import com.jalsavel.skyatdawnlw.common.pref.AppPreferences;
import com.jalsavel.skyatdawnlw.common.pref.PreferenceStore;

public class AmazonProSettingsActivity extends ProSettingsActivity {

    /**
     * Created with the activity and returned on every call, so all readers share one instance.
     */
    private final PreferenceStore prefStore = new PreferenceStore();

    @Override
    protected AppPreferences getAppPreferences() {
        return prefStore;
    }

}
