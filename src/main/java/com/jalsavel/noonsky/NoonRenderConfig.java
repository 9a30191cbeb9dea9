/*
 * Base render setup for the noon wallpaper that fixes the sky mode to a static afternoon sky; the
 * lite and pro configs call it first.
 */
package com.jalsavel.noonsky;

import com.jalsavel.skyatdawnlw.common.WallpaperEngineFactory;
import com.jalsavel.skyatdawnlw.common.render.config.PreferenceKeys;
import com.jalsavel.skyatdawnlw.common.render.config.values.SkyMode;

public class NoonRenderConfig extends WallpaperEngineFactory {
	@Override
	public void configureRender(final PreferenceKeys opt) {
        opt.skyMode = SkyMode.STATIC_AFTERNOON;
	}
}
