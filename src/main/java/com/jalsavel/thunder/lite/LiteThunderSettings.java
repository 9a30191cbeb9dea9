package com.jalsavel.thunder.lite;

import com.jalsavel.skyatdawnlw.common.scene.config.SceneConfig;
import com.jalsavel.skyatdawnlw.common.scene.config.options.LightningDetail;
import com.jalsavel.skyatdawnlw.common.scene.config.options.RainDetail;
import com.jalsavel.thunder.ThunderSettings;

/**
 * Lite storm: base rain and lightning, no splashes, puddles, sounds, wind or parallax.
 */
public class LiteThunderSettings extends ThunderSettings {
    @Override
    public void configure(SceneConfig settings) {
        // super runs first, setting the thunder scene and its disabled features. The lines below
        // only turn more detail off.
        super.configure(settings);
        settings.rainDetail = RainDetail.BASIC;
        settings.lightningDetail = LightningDetail.BASIC;
        settings.rainSplashesEnabled = false;
        settings.puddlesEnabled = false;
        settings.thunderSoundsEnabled = false;
        settings.rainbowEnabled = false;
        settings.windEnabled = false;
        settings.parallaxEnabled = false;
    }
}
