package com.jalsavel.sunset.lite;

import com.jalsavel.skyatdawnlw.common.render.scene.PreferenceKeys;
import com.jalsavel.skyatdawnlw.common.render.scene.params.RenderBlend;
import com.jalsavel.skyatdawnlw.common.render.scene.params.RenderLayer;
import com.jalsavel.skyatdawnlw.common.render.scene.params.RenderQuality;
import com.jalsavel.skyatdawnlw.common.render.scene.params.RenderStyle;
import com.jalsavel.sunset.SunsetSceneConfig;

public class LiteSceneConfig extends SunsetSceneConfig {

    @Override
    public void applyConfig(PreferenceKeys prefs) {
        // Super runs first to set the static evening mode. The lite values below then override the
        // shared fields.
        super.applyConfig(prefs);
        prefs.style = RenderStyle.LITE;
        prefs.enableStars = false;
        prefs.enableClouds = false;
        prefs.layer = RenderLayer.LITE;
        prefs.enableOverlay = false;
        // Glow stays on even though stars, clouds and overlay are all off.
        prefs.enableGlow = true;
        prefs.blend = RenderBlend.LITE;
        prefs.quality = RenderQuality.LITE;
    }

}
