package com.jalsavel.skyatdawnlw.common;

import android.content.Context;

/**
 * An app's name and its four links: primary, the store link of the free edition; secondary, its
 * web page; tertiary, the web page of the full edition; quaternary, the full edition's store link.
 */
public abstract class AppInfo {
  public abstract String getAppName(Context context);

  public abstract String getPrimaryText(Context context);

  public abstract String getSecondaryText(Context context);

  public abstract String getTertiaryText(Context context);

  public abstract String getQuaternaryText(Context context);

  public String getMarketUri(Context context) {
    return getPrimaryText(context);
  }

  public String getShareSubject(Context context) {
    return getAppName(context);
  }

  public String getAppText(Context context) {
    return getAppName(context) + " " + getSecondaryText(context);
  }
}
