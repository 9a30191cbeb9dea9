package com.jalsavel.skyatdawnlw;

import com.jalsavel.skyatdawnlw.base.R;
import com.jalsavel.skyatdawnlw.common.WallpaperService;
import com.jalsavel.skyatdawnlw.common.scene.config.options.TimeOfDay;

/**
 * Shared base for the sky at dawn services; subclasses supply the renderer factory.
 */
public abstract class SunRiseWallpaperService extends WallpaperService {
    @Override
    public TimeOfDay getTimeOfDay() {
        return TimeOfDay.DAWN;
    }

    @Override
    public int getPreferencesResId() {
        return R.xml.preferences_sunrise;
    }
}
