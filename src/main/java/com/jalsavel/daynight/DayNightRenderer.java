/*
 * Wallpaper engine factory for day/night that ignores option changes and keeps all inherited
 * behavior.
 */
package com.jalsavel.daynight;

import com.jalsavel.skyatdawnlw.common.WallpaperEngineFactory;
import com.jalsavel.skyatdawnlw.common.render.config.PreferenceKeys;

public class DayNightRenderer extends WallpaperEngineFactory {
  @Override
  public void onOptionChanged(PreferenceKeys option) {
    // Do nothing.
  }
}
