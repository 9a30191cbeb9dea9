package com.jalsavel.daynight;

import com.jalsavel.skyatdawnlw.common.WallpaperApp;

/**
 * Singleton application class that persists across Activities and Services.
 */
public class DayNightWallpaperApp extends WallpaperApp {
  /**
   * Only delegates to WallpaperApp.onCreate.
   */
  @Override
  public void onCreate() {
    super.onCreate();
  }
}
