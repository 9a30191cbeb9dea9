package com.jalsavel.sunset.pro;

import com.jalsavel.skyatdawnlw.common.render.config.PreferenceKeys;
import com.jalsavel.sunset.SunsetSceneConfig;

/**
 * Unlike LiteSceneConfig, this leaves configureRender alone and keeps only the static evening mode.
 */
public class ProSceneConfig extends SunsetSceneConfig {

    @Override
    public void configureOptions(PreferenceKeys prefs) {
        // The base extras are kept, then sun glow is shown instead of moon glow.
        super.configureOptions(prefs);
        prefs.showSunGlow = true;
        prefs.showMoonGlow = false;
    }

}
