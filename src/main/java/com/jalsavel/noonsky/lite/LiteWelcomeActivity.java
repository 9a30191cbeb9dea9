/*
 * Welcome screen for the free noon wallpaper; after base setup it points the wallpaper picker at
 * the Lite service with lite strings.
 */
package com.jalsavel.noonsky.lite;

import android.os.Bundle;

import com.jalsavel.noonsky.base.R;
import com.jalsavel.skyatdawnlw.common.activity.WelcomeActivity;

public class LiteWelcomeActivity extends WelcomeActivity {
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setupWallpaperPicker(Lite.class, R.string.pick_lite, R.string.pick_alt_lite);
	}
}
