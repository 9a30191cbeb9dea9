package com.jalsavel.skyatdawnlw.common.util;

import android.content.Context;

/**
 * Writes single values to the settings file that the wallpapers share.
 */
public class PrefUtils {
  public static final String SETTINGS_NAME = "skyatdawn_settings";

  public static void setBoolean(Context context, String key, boolean value) {
    context.getSharedPreferences(SETTINGS_NAME, Context.MODE_PRIVATE).edit()
        .putBoolean(key, value).apply();
  }
}
