package com.jalsavel.skyatdawnlw.common;

import android.preference.PreferenceManager;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService;
import com.jalsavel.skyatdawnlw.common.scene.config.options.TimeOfDay;

/**
 * A live wallpaper: its engine paints the edition's sky with the settings of the shared
 * "skyatdawn_settings" file.
 */
public abstract class WallpaperService extends AndroidLiveWallpaperService {
  public static final String SETTINGS_NAME = "skyatdawn_settings";

  public abstract int getPreferencesResId();

  /**
   * The sky this wallpaper always shows; null follows the user's sky times.
   */
  public TimeOfDay getTimeOfDay() {
    return null;
  }

  public abstract WallpaperEngineFactory createWallpaperRenderer();

  @Override
  public void onCreateApplication() {
    super.onCreateApplication();
    PreferenceManager.setDefaultValues(this, SETTINGS_NAME, MODE_PRIVATE, getPreferencesResId(),
        false);
    WallpaperEngineFactory factory = createWallpaperRenderer();
    DayNightApplication.Builder builder =
        new DayNightApplication.Builder(this, SETTINGS_NAME, factory, factory.getTheme());
    builder.setTimeOfDay(getTimeOfDay());
    AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
    config.getTouchEventsForLiveWallpaper = true;
    initialize(builder.build(), config);
  }
}
