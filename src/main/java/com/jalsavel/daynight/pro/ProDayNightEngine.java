/*
 * Pro engine that runs the base configuration first, then turns on the pro and pro-extras scene
 * flags.
 */
package com.jalsavel.daynight.pro;

import com.jalsavel.daynight.DayNightEngine;
import com.jalsavel.skyatdawnlw.common.scene.config.SceneConfig;

public class ProDayNightEngine extends DayNightEngine {
    @Override
    public void configure(SceneConfig sceneConfig) {
        super.configure(sceneConfig);
        sceneConfig.proEnabled = true;
        sceneConfig.proExtrasEnabled = true;
    }
}
