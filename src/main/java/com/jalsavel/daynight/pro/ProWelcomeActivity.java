/*
 * Welcome screen that, after base setup, points the wallpaper picker at the pro day-night service
 * with pro-specific strings.
 */
package com.jalsavel.daynight.pro;

import android.os.Bundle;

import com.jalsavel.skyatdawnlw.common.activity.WelcomeActivity;

public class ProWelcomeActivity extends WelcomeActivity {
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWallpaperPicker(Pro.class, R.string.pick_pro, R.string.pick_alt_pro);
    }
}
