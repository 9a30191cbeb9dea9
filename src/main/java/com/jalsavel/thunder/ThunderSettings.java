package com.jalsavel.thunder;

import com.jalsavel.skyatdawnlw.common.WallpaperSettings;
import com.jalsavel.skyatdawnlw.common.scene.config.SceneConfig;
import com.jalsavel.skyatdawnlw.common.scene.config.options.SceneType;
import com.jalsavel.skyatdawnlw.common.scene.config.options.TimeOfDay;

/**
 * Storm scene settings shared by the thunder wallpapers.
 */
public class ThunderSettings extends WallpaperSettings {
    @Override
    public TimeOfDay getTimeOfDay() {
        // Returns null, so any caller of this settings object must accept a null time of day.
        return null;
    }

    @Override
    public void configure(SceneConfig settings) {
        // Thunder scene with sky extras switched off.
        settings.sceneType = SceneType.THUNDER;
        settings.birdsEnabled = false;
        settings.moonEnabled = false;
        settings.sunGlowEnabled = false;
        settings.starsEnabled = false;
        settings.firefliesEnabled = false;
        settings.rainbowEnabled = false;
    }

    @Override
    public void configureProOptions(SceneConfig settings) {
        // Only the scene type is set again here. Fields turned off in configure are not reset.
        settings.sceneType = SceneType.THUNDER;
    }
}
