/*
 * Settings screen for the lite edition that supplies its own layout. Its app preferences are a
 * PreferenceStore created with each activity instance and handed to the base activity through
 * getAppPreferences.
 */
package com.jalsavel.skyatdawnlw.lite;

import com.jalsavel.skyatdawnlw.base.R;
import com.jalsavel.skyatdawnlw.common.pref.AppPreferences;
import com.jalsavel.skyatdawnlw.common.pref.PreferenceStore;

public class AmazonLiteSettingsActivity extends LiteSettingsActivity {
    private PreferenceStore preferences = new PreferenceStore();

    @Override
    protected int getLayoutId() {
        return R.layout.sunrise_litesettings;
    }

    @Override
    protected AppPreferences getAppPreferences() {
        return preferences;
    }
}
