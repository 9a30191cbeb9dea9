/*
 * Wallpaper service whose renderer config comes from LiteSceneConfig, while the evening time and
 * the preference XML come from SunsetWallpaperService.
 */
package com.jalsavel.sunset.lite;

import com.jalsavel.skyatdawnlw.common.WallpaperEngineFactory;
import com.jalsavel.sunset.SunsetWallpaperService;

public class Lite extends SunsetWallpaperService {

    @Override
    public WallpaperEngineFactory createWallpaperRenderer() {
        return new LiteSceneConfig();
    }

}
