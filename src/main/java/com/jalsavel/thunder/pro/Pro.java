package com.jalsavel.thunder.pro;

import com.jalsavel.skyatdawnlw.common.WallpaperEngineFactory;
import com.jalsavel.thunder.ThunderSettings;
import com.jalsavel.thunder.ThunderWallpaperService;

/**
 * Pro thunder service; its engines keep the full storm of ThunderSettings.
 */
public class Pro extends ThunderWallpaperService {
    @Override
    public WallpaperEngineFactory createWallpaperRenderer() {
        return new ThunderSettings();
    }
}
