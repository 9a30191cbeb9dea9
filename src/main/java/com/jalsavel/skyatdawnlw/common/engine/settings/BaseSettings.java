package com.jalsavel.skyatdawnlw.common.engine.settings;

import android.content.SharedPreferences;

/**
 * Settings that the engine loads from its preferences file, and loads again when one changes.
 */
public class BaseSettings implements SceneSettings {
  /**
   * Loads the setting named by key, or every setting when key is null.
   */
  public void loadPreferences(SharedPreferences preferences, String key) {
  }

  public boolean needsBatteryInfo() {
    return false;
  }
}
