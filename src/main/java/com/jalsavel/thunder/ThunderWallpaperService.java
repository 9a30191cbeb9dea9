/*
 * Abstract base for the thunder wallpaper services: it reports DAWN as its time of day and returns
 * preferences_thunder as its preferences XML resource.
 */
package com.jalsavel.thunder;

import com.jalsavel.skyatdawnlw.common.WallpaperService;
import com.jalsavel.skyatdawnlw.common.scene.config.options.TimeOfDay;
import com.jalsavel.thunder.base.R;

public abstract class ThunderWallpaperService extends WallpaperService {

    @Override
    public TimeOfDay getTimeOfDay() {
        return TimeOfDay.DAWN;
    }


    @Override
    public int getPreferencesResId() {
        return R.xml.preferences_thunder;
    }

}
