package com.jalsavel.sunset;

import com.jalsavel.skyatdawnlw.common.WallpaperEngineFactory;
import com.jalsavel.skyatdawnlw.common.render.config.PreferenceKeys;
import com.jalsavel.skyatdawnlw.common.render.config.values.SkyMode;

/**
 * Base scene config for both editions. LiteSceneConfig calls super first and then overrides other
 * fields.
 */
public class SunsetSceneConfig extends WallpaperEngineFactory {
    @Override
    public void configureRender(PreferenceKeys prefs) {
        // A subclass that skips super.configureRender loses this evening scene mode.
        prefs.skyMode = SkyMode.STATIC_EVENING;
    }

}
