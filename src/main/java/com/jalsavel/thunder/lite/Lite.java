package com.jalsavel.thunder.lite;

import com.jalsavel.skyatdawnlw.common.WallpaperSettings;
import com.jalsavel.thunder.ThunderWallpaperService;

/**
 * Lite thunder service. Every createSettings call returns a new LiteThunderSettings.
 */
public class Lite extends ThunderWallpaperService {
    @Override
    public WallpaperSettings createSettings() {
        return new LiteThunderSettings();
    }
}
