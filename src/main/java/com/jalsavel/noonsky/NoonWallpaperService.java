/*
 * Abstract noon wallpaper service that fixes the time of day to afternoon and uses the noon-sky
 * preference XML; subclasses choose the renderer factory.
 */
package com.jalsavel.noonsky;

import com.jalsavel.noonsky.base.R;
import com.jalsavel.skyatdawnlw.common.WallpaperService;
import com.jalsavel.skyatdawnlw.common.scene.config.options.TimeOfDay;

public abstract class NoonWallpaperService extends WallpaperService {
    @Override
    public int getPreferencesResId() {
        return R.xml.preferences_noonsky;
    }

    @Override
    public TimeOfDay getTimeOfDay() {
        return TimeOfDay.AFTERNOON;
    }
}
