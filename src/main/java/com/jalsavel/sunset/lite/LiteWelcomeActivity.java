/*
 * Welcome screen that, after the base onCreate, sets up the wallpaper picker for the Lite service
 * with its two Lite picker strings.
 */
package com.jalsavel.sunset.lite;

import android.os.Bundle;

import com.jalsavel.skyatdawnlw.common.activity.WelcomeActivity;
import com.jalsavel.sunset.base.R;

public class LiteWelcomeActivity extends WelcomeActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWallpaperPicker(Lite.class, R.string.pick_lite, R.string.pick_alt_lite);
    }
}
