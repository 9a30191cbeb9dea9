package com.jalsavel.skyatdawnlw.common;

import android.util.Log;

/**
 * Writes the engine's messages to the Android log under one tag.
 */
public class Logger {
  private static final String TAG = "SkyAtDawn";

  public static void log(String message) {
    Log.i(TAG, message);
  }

  public static void warn(String message) {
    Log.w(TAG, message);
  }

  public static void error(String message, Throwable throwable) {
    Log.e(TAG, message, throwable);
  }
}
