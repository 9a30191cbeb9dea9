package com.jalsavel.sunset.pro;

import com.jalsavel.skyatdawnlw.common.render.scene.PreferenceKeys;
import com.jalsavel.sunset.SunsetSceneConfig;

/**
 * Unlike LiteSceneConfig, this leaves applyConfig alone and keeps only the static evening mode.
 */
public class ProSceneConfig extends SunsetSceneConfig {

    @Override
    public void applyExtraConfig(PreferenceKeys prefs) {
        // The base extras are kept, then moon glow is shown instead of sun glow.
        super.applyExtraConfig(prefs);
        prefs.showSunGlow = false;
        prefs.showMoonGlow = true;
    }

}
