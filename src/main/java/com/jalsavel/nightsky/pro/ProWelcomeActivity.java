/*
 * The paid night-sky edition's welcome screen. After the base setup, it points the wallpaper
 * picker at the Pro service, with that edition's own two labels.
 */
package com.jalsavel.nightsky.pro;

import android.os.Bundle;

import com.jalsavel.nightsky.base.R;
import com.jalsavel.skyatdawnlw.common.activity.WelcomeActivity;

public class ProWelcomeActivity extends WelcomeActivity {
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWallpaperPicker(Pro.class, R.string.pick_pro, R.string.pick_alt_pro);
    }
}
