/*
 * Lite thunder settings screen. It uses the litesettings layout and hands the base activity a new
 * ThunderLabels, built on the app preferences, for each getAppInfo call. In onCreate it opens the
 * shared settings file and registers the thunder promotion.
 */
package com.jalsavel.thunder.lite;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.jalsavel.skyatdawnlw.common.AppInfo;
import com.jalsavel.skyatdawnlw.common.activity.BaseLiteSettingsActivity;
import com.jalsavel.skyatdawnlw.common.promo.PromoApp;
import com.jalsavel.thunder.ThunderLabels;
import com.jalsavel.thunder.base.R;

public abstract class LiteSettingsActivity extends BaseLiteSettingsActivity {

    private SharedPreferences preferences;

    @Override
    protected AppInfo getAppInfo() {
        return new ThunderLabels(getAppPreferences());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.litesettings;
    }

    private void loadPreferences() {
        // The file name must match wherever else these settings are read.
        this.preferences = getSharedPreferences("skyatdawn_settings", MODE_PRIVATE);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base onCreate must run first, as Android requires, before the preferences and promo
        // setup.
        super.onCreate(savedInstanceState);
        loadPreferences();
        PromoApp.setup(this, PromoApp.THUNDER);
    }

}
