/*
 * Lite thunder welcome screen: after the base setup, it calls setupWallpaperPicker with the Lite
 * service class and its two pick strings.
 */
package com.jalsavel.thunder.lite;

import android.os.Bundle;

import com.jalsavel.skyatdawnlw.common.activity.WelcomeActivity;
import com.jalsavel.thunder.base.R;

public class LiteWelcomeActivity extends WelcomeActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWallpaperPicker(Lite.class, R.string.pick_lite, R.string.pick_alt_lite);
    }
}
