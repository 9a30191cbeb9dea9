package com.jalsavel.daynight;

import com.jalsavel.daynight.pro.R;
import com.jalsavel.skyatdawnlw.common.WallpaperEngineFactory;
import com.jalsavel.skyatdawnlw.common.WallpaperService;
import com.jalsavel.skyatdawnlw.common.scene.config.options.TimeOfDay;

public abstract class DayNightWallpaperService extends WallpaperService {
  @Override
  public int getPreferencesResId() {
    return R.xml.preferences_daynight;
  }

  @Override
  public TimeOfDay getTimeOfDay() {
    // Returns null, so the sky follows the user's sky times. The options come from the factory
    // below.
    return null;
  }

  @Override
  public WallpaperEngineFactory createWallpaperRenderer() {
    return new DayNightRenderer();
  }
}
