/*
 * Shows the pro variant's welcome screen by reusing the shared welcome activity and giving its
 * wallpaper picker the Pro class and pro-specific labels.
 */
package com.jalsavel.thunder.pro;

import android.os.Bundle;

import com.jalsavel.skyatdawnlw.common.activity.WelcomeActivity;
import com.jalsavel.thunder.base.R;

public class ProWelcomeActivity extends WelcomeActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWallpaperPicker(Pro.class, R.string.pick_pro,
                R.string.pick_alt_pro);
    }
}
