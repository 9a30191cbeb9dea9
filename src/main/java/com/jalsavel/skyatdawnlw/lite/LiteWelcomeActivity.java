/*
 * Welcome screen for the lite edition that, after the base setup, points the wallpaper picker at
 * the Lite service with the lite picker strings.
 */
package com.jalsavel.skyatdawnlw.lite;

import android.os.Bundle;

import com.jalsavel.skyatdawnlw.base.R;
import com.jalsavel.skyatdawnlw.common.activity.WelcomeActivity;

public class LiteWelcomeActivity extends WelcomeActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWallpaperPicker(Lite.class, R.string.pick_lite, R.string.pick_alt_lite);
    }
}
