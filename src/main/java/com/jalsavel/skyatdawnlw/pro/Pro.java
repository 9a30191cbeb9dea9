/*
 * Wallpaper service for the pro edition, which gives the base service a ProRenderSetup as its
 * engine factory.
 */
package com.jalsavel.skyatdawnlw.pro;

import com.jalsavel.skyatdawnlw.SunRiseWallpaperService;
import com.jalsavel.skyatdawnlw.common.WallpaperEngineFactory;

public class Pro extends SunRiseWallpaperService {

    @Override
    public WallpaperEngineFactory createWallpaperRenderer() {
        return new ProRenderSetup();
    }
}
