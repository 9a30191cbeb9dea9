/*
 * Wallpaper service whose renderer config comes from ProSceneConfig, while the evening time and
 * the preference XML come from SunsetWallpaperService.
 */
package com.jalsavel.sunset.pro;

import com.jalsavel.skyatdawnlw.common.WallpaperEngineFactory;
import com.jalsavel.sunset.SunsetWallpaperService;

public class Pro extends SunsetWallpaperService {

    @Override
    public WallpaperEngineFactory createWallpaperRenderer() {
        return new ProSceneConfig();
    }

}
