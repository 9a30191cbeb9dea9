package com.jalsavel.thunder.lite;

import com.jalsavel.skyatdawnlw.common.WallpaperEngineFactory;
import com.jalsavel.thunder.ThunderWallpaperService;

/**
 * Lite thunder service. Every createWallpaperRenderer call returns a new LiteThunderSettings.
 */
public class Lite extends ThunderWallpaperService {
    @Override
    public WallpaperEngineFactory createWallpaperRenderer() {
        return new LiteThunderSettings();
    }
}
