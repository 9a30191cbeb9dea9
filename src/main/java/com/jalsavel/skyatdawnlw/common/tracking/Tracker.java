package com.jalsavel.skyatdawnlw.common.tracking;

import android.content.Context;

import com.jalsavel.skyatdawnlw.common.Logger;

/**
 * Stand-in for the analytics service, which is not rebuilt here: what the screens would report
 * goes to the log.
 */
public class Tracker {
  public static void init(Context context) {
    Logger.log("Tracking " + context.getPackageName());
  }

  public static void send(String event) {
    Logger.log("Tracked: " + event);
  }
}
