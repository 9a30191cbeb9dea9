/*
 * Wallpaper service for the lite edition, which hands the base service a LiteRenderSetup as its
 * engine factory.
 */
package com.jalsavel.skyatdawnlw.lite;

import com.jalsavel.skyatdawnlw.SunRiseWallpaperService;
import com.jalsavel.skyatdawnlw.common.WallpaperEngineFactory;

public class Lite extends SunRiseWallpaperService {

    @Override
    public WallpaperEngineFactory createWallpaperRenderer() {
        return new LiteRenderSetup();
    }

}
