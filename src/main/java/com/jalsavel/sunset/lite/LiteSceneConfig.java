/*
 * Render settings for the Lite wallpaper. It starts from the static evening sky mode set by
 * SunsetSceneConfig, then sets the style, layer, blend and quality to LITE and turns off stars,
 * clouds and overlay.
 */
package com.jalsavel.sunset.lite;

import com.jalsavel.skyatdawnlw.common.render.config.PreferenceKeys;
import com.jalsavel.skyatdawnlw.common.render.config.values.RenderBlend;
import com.jalsavel.skyatdawnlw.common.render.config.values.RenderLayer;
import com.jalsavel.skyatdawnlw.common.render.config.values.RenderQuality;
import com.jalsavel.skyatdawnlw.common.render.config.values.RenderStyle;
import com.jalsavel.sunset.SunsetSceneConfig;

public class LiteSceneConfig extends SunsetSceneConfig {

    @Override
    public void configureRender(PreferenceKeys prefs) {
        // This must run first: the assignments below add to the evening sky mode, and without this
        // call that mode is lost.
        super.configureRender(prefs);
        prefs.renderStyle = RenderStyle.LITE;
        prefs.showStars = false;
        prefs.showClouds = false;
        prefs.layer = RenderLayer.LITE;
        prefs.enableOverlay = false;
        prefs.enableGlow = true;
        prefs.renderBlend = RenderBlend.LITE;
        prefs.renderQuality = RenderQuality.LITE;
    }

}
