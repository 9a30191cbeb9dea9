/*
 * Welcome screen for the pro edition that, after the base setup, points the wallpaper picker at
 * the Pro service with the pro picker strings.
 */
package com.jalsavel.skyatdawnlw.pro;

import android.os.Bundle;

import com.jalsavel.skyatdawnlw.base.R;
import com.jalsavel.skyatdawnlw.common.activity.WelcomeActivity;

public class ProWelcomeActivity extends WelcomeActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWallpaperPicker(Pro.class, R.string.pick_pro, R.string.pick_alt_pro);
    }
}
