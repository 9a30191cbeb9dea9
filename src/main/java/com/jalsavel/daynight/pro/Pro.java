/*
 * Wallpaper service for the pro day-night variant; its renderer factory is the config that enables
 * both pro flags.
 */
package com.jalsavel.daynight.pro;

import com.jalsavel.daynight.DayNightWallpaperService;
import com.jalsavel.skyatdawnlw.common.WallpaperEngineFactory;

public class Pro extends DayNightWallpaperService {
    @Override
    public WallpaperEngineFactory createWallpaperRenderer() {
        return new DayNightProRenderConfig();
    }
}
