/*
 * Day-night wallpaper engine whose configure leaves the scene config as given and whose engine
 * settings are null.
 */
package com.jalsavel.daynight;

import com.jalsavel.skyatdawnlw.common.WallpaperEngine;
import com.jalsavel.skyatdawnlw.common.scene.config.SceneConfig;
import com.jalsavel.skyatdawnlw.common.scene.config.settings.EngineSettings;

public class DayNightEngine extends WallpaperEngine {

    @Override
    public void configure(SceneConfig sceneConfig) {
    }

    @Override
    public EngineSettings getEngineSettings() {
        return null;
    }

}
