/*
 * Free noon wallpaper service whose renderer factory is the reduced lite configuration.
 */
package com.jalsavel.noonsky.lite;

import com.jalsavel.noonsky.NoonWallpaperService;
import com.jalsavel.skyatdawnlw.common.WallpaperEngineFactory;

public class Lite extends NoonWallpaperService {
	@Override
	public WallpaperEngineFactory createWallpaperRenderer() {
		return new NoonLiteRenderConfig();
	}
}
