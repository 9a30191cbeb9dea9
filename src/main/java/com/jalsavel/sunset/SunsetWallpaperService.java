package com.jalsavel.sunset;

import com.jalsavel.skyatdawnlw.common.WallpaperService;
import com.jalsavel.skyatdawnlw.common.render.scene.params.SceneRenderer;
import com.jalsavel.sunset.base.R;

/**
 * Shared base for the Lite and Pro services. Each subclass supplies its engine config through
 * createWallpaperConfig.
 */
public abstract class SunsetWallpaperService extends WallpaperService {

    @Override
    public SceneRenderer getTimeOfDay() {
        return SceneRenderer.EVENING;
    }

    @Override
    public int getSettingsResId() {
        return R.xml.preferences_sunset;
    }
}
