/*
 * Lite thunder renderer settings: applies the full thunder setup from ThunderSettings, then lowers
 * rain and lightning to BASIC and turns off splashes, puddles, thunder sounds, rainbow, wind and
 * parallax.
 */
package com.jalsavel.thunder.lite;

import com.jalsavel.skyatdawnlw.common.render.config.PreferenceKeys;
import com.jalsavel.skyatdawnlw.common.render.config.values.LightningDetail;
import com.jalsavel.skyatdawnlw.common.render.config.values.RainDetail;
import com.jalsavel.thunder.ThunderSettings;

public class LiteThunderSettings extends ThunderSettings {
    @Override
    public void configureRender(PreferenceKeys settings) {
        // Called first so that these lite values take precedence over the parent's.
        super.configureRender(settings);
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
