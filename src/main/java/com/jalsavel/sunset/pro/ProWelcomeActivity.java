/*
 * Welcome screen that, after the base onCreate, sets up the wallpaper picker for the Pro service
 * with its two Pro picker strings.
 */
package com.jalsavel.sunset.pro;

import android.os.Bundle;

import com.jalsavel.skyatdawnlw.common.activity.WelcomeActivity;
import com.jalsavel.sunset.base.R;

public class ProWelcomeActivity extends WelcomeActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWallpaperPicker(Pro.class, R.string.pick_pro, R.string.pick_alt_pro);
    }
}
