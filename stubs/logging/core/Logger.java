package logging.core;

import android.util.Log;

/**
 * Stand-in for the outside logging library that no registry serves: the two calls the code makes,
 * written to the Android log.
 */
public class Logger {
  private static final String TAG = "logging";

  public static void d(Throwable throwable, String message) {
    Log.d(TAG, message, throwable);
  }

  public static void error(Throwable throwable, String message) {
    Log.e(TAG, message, throwable);
  }
}
