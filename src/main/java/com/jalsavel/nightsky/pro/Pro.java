/*
 * The paid night-sky wallpaper service. It fixes the sky to night, declares the night-sky
 * preferences XML for default values, and supplies a WallpaperEngineFactory that turns pro
 * features on.
 */
package com.jalsavel.nightsky.pro;

import com.jalsavel.nightsky.base.R;
import com.jalsavel.skyatdawnlw.common.WallpaperEngineFactory;
import com.jalsavel.skyatdawnlw.common.WallpaperService;
import com.jalsavel.skyatdawnlw.common.render.config.PreferenceKeys;
import com.jalsavel.skyatdawnlw.common.scene.config.options.TimeOfDay;

/**
 * Paid night sky wallpaper service.
 */
public class Pro extends WallpaperService {
    @Override
    public TimeOfDay getTimeOfDay() {
        return TimeOfDay.NIGHT;
    }

    @Override
    public int getPreferencesResId() {
        return R.xml.preferences_nightsky;
    }

    @Override
    public WallpaperEngineFactory createWallpaperRenderer() {
        return new WallpaperEngineFactory() {
            @Override
            public void configureOptions(PreferenceKeys opt) {
                // configureOptions runs after the stored preferences are loaded each time, so this
                // value always overrides whatever the settings file holds.
                opt.proFeaturesEnabled = true;
            }
        };
    }
}
