package com.jalsavel.sunset;

import com.jalsavel.skyatdawnlw.common.WallpaperService;
import com.jalsavel.skyatdawnlw.common.scene.config.options.TimeOfDay;
import com.jalsavel.sunset.base.R;

/**
 * Shared base for the Lite and Pro services. Each subclass supplies its engine config through
 * createWallpaperRenderer.
 */
public abstract class SunsetWallpaperService extends WallpaperService {

    @Override
    public TimeOfDay getTimeOfDay() {
        return TimeOfDay.EVENING;
    }

    @Override
    public int getPreferencesResId() {
        return R.xml.preferences_sunset;
    }
}
