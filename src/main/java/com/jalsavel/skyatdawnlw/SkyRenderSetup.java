package com.jalsavel.skyatdawnlw;

import com.jalsavel.skyatdawnlw.common.WallpaperEngineFactory;
import com.jalsavel.skyatdawnlw.common.render.config.PreferenceKeys;
import com.jalsavel.skyatdawnlw.common.render.config.values.SkyMode;

/**
 * Base configuration of the sky at dawn; the Lite and Pro setups build on it.
 */
public class SkyRenderSetup extends WallpaperEngineFactory {
    @Override
    public void configureRender(PreferenceKeys pref) {
        pref.skyMode = SkyMode.STATIC_DAWN;
    }
}
