/*
 * Fixes the sunset wallpaper to the evening: getTimeOfDay returns EVENING, and configure sets the
 * scene type to STATIC_EVENING while leaving every other SceneConfig field as it was passed in.
 */
package com.jalsavel.sunset;

import com.jalsavel.skyatdawnlw.common.WallpaperSettings;
import com.jalsavel.skyatdawnlw.common.scene.config.SceneConfig;
import com.jalsavel.skyatdawnlw.common.scene.config.options.SceneType;
import com.jalsavel.skyatdawnlw.common.scene.config.options.TimeOfDay;

public class SunsetSettings extends WallpaperSettings {

    @Override
    public TimeOfDay getTimeOfDay() {
        return TimeOfDay.EVENING;
    }

    @Override
    public void configure(SceneConfig settings) {
        settings.sceneType = SceneType.STATIC_EVENING;
    }
}
