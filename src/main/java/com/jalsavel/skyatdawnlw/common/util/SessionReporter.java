package com.jalsavel.skyatdawnlw.common.util;

import android.content.Context;

import com.jalsavel.skyatdawnlw.common.tracking.Tracker;

/**
 * Reports a finished visit of a screen.
 */
public class SessionReporter {
  public static void report(Context context, String sessionInfo) {
    Tracker.send(context.getPackageName() + " session: " + sessionInfo);
  }
}
