/*
 * Pro noon wallpaper service whose renderer factory enables pro features while keeping both
 * effects off.
 */
package com.jalsavel.noonsky.pro;

import com.jalsavel.noonsky.NoonWallpaperService;
import com.jalsavel.skyatdawnlw.common.WallpaperEngineFactory;

public class Pro extends NoonWallpaperService {
    @Override
    public WallpaperEngineFactory createWallpaperRenderer() {
        return new NoonProRenderConfig();
    }
}
