/*
 * Sets up thunderstorm rendering. configureRender switches the sky mode to THUNDER and turns off
 * birds, moon, sun glow, stars, fireflies and rainbow. configureOptions sets only the sky mode.
 * LiteThunderSettings calls configureRender first and then lowers detail further. getTimeOfDay
 * returns null.
 */
package com.jalsavel.thunder;

import com.jalsavel.skyatdawnlw.common.WallpaperEngineFactory;
import com.jalsavel.skyatdawnlw.common.render.config.PreferenceKeys;
import com.jalsavel.skyatdawnlw.common.render.config.values.SkyMode;
import com.jalsavel.skyatdawnlw.common.scene.config.options.TimeOfDay;

public class ThunderSettings extends WallpaperEngineFactory {
    public TimeOfDay getTimeOfDay() {
        return null;
    }

    @Override
    public void configureRender(PreferenceKeys settings) {
        settings.skyMode = SkyMode.THUNDER;
        settings.birdsEnabled = false;
        settings.showMoon = false;
        settings.showSunGlow = false;
        settings.showStars = false;
        settings.firefliesEnabled = false;
        settings.rainbowEnabled = false;
    }

    @Override
    public void configureOptions(PreferenceKeys settings) {
        // Only the scene type is set again here. Fields turned off in configureRender are not reset.
        settings.skyMode = SkyMode.THUNDER;
    }
}
