/*
 * Render setup for the pro edition. After SkyRenderSetup fills the keys, the options step forces
 * the sun on and the moon off, and the render step hides clouds and stars, overriding whatever the
 * base chose.
 */
package com.jalsavel.skyatdawnlw.pro;

import com.jalsavel.skyatdawnlw.SkyRenderSetup;
import com.jalsavel.skyatdawnlw.common.render.config.PreferenceKeys;

/**
 * Logic that works with the "pro" version.
 */
public class ProRenderSetup extends SkyRenderSetup {

    @Override
    public void configureOptions(PreferenceKeys pref) {
        super.configureOptions(pref);

        pref.showSun = true;
        pref.showMoon = false;
    }

    @Override
    public void configureRender(PreferenceKeys pref) {
        super.configureRender(pref);

        pref.showClouds = false;
        pref.showStars = false;
    }
}
