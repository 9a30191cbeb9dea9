/*
 * Keeps the evening scene from SunsetSettings; configureProOptions applies the parent's pro
 * options first, then turns the moon off and sun glow on.
 */
package com.jalsavel.sunset.pro;

import com.jalsavel.skyatdawnlw.common.scene.config.SceneConfig;
import com.jalsavel.sunset.SunsetSettings;

public class ProSunsetSettings extends SunsetSettings {

    @Override
    public void configureProOptions(SceneConfig settings) {
        super.configureProOptions(settings);
        settings.moonEnabled = false;
        settings.sunGlowEnabled = true;
    }
}
