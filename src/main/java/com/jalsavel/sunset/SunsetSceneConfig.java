package com.jalsavel.sunset;

import com.jalsavel.skyatdawnlw.common.WallpaperEngineFactory;
import com.jalsavel.skyatdawnlw.common.render.scene.PreferenceKeys;
import com.jalsavel.skyatdawnlw.common.render.scene.params.SceneMode;

/**
 * Base scene config for both editions. LiteSceneConfig calls super first and then overrides other
 * fields.
 */
public class SunsetSceneConfig extends WallpaperEngineFactory {
    @Override
    public void applyConfig(PreferenceKeys prefs) {
        // A subclass that skips super.applyConfig loses this evening scene mode.
        prefs.sceneMode = SceneMode.STATIC_EVENING;
    }

}
