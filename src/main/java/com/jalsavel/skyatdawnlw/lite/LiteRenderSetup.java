/*
 * Render setup for the lite edition: each override first lets SkyRenderSetup fill the preference
 * keys, then overwrites chosen fields, so these values win over any the base sets. Options turn
 * daydream off. Rendering forces the LITE style, mode, quality and blend, hides clouds and stars,
 * and turns antialiasing on.
 */
package com.jalsavel.skyatdawnlw.lite;

import com.jalsavel.skyatdawnlw.SkyRenderSetup;
import com.jalsavel.skyatdawnlw.common.render.config.PreferenceKeys;
import com.jalsavel.skyatdawnlw.common.render.config.values.RenderBlend;
import com.jalsavel.skyatdawnlw.common.render.config.values.RenderMode;
import com.jalsavel.skyatdawnlw.common.render.config.values.RenderQuality;
import com.jalsavel.skyatdawnlw.common.render.config.values.RenderStyle;

/**
 * Logic that works with the "lite" version.
 */
public class LiteRenderSetup extends SkyRenderSetup {
    @Override
    public void configureOptions(PreferenceKeys pref) {
        super.configureOptions(pref);
        pref.daydreamEnabled = false;
    }

    @Override
    public void configureRender(PreferenceKeys pref) {
        super.configureRender(pref);

        pref.renderStyle = RenderStyle.LITE;
        pref.showClouds = false;
        pref.showStars = false;
        pref.renderMode = RenderMode.LITE;
        pref.renderQuality = RenderQuality.LITE;
        pref.antialias = true;
        pref.renderBlend = RenderBlend.LITE;
    }
}
