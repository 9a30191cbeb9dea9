/*
 * Supplies the day/night variant's app name from a string resource and its display texts from the
 * shared AppPreferences, read on each call. Only two stored texts are used: the tertiary text
 * repeats the secondary one and the quaternary text repeats the primary one.
 */
package com.jalsavel.daynight;

import android.content.Context;

import com.jalsavel.daynight.pro.R;
import com.jalsavel.skyatdawnlw.common.AppInfo;
import com.jalsavel.skyatdawnlw.common.pref.AppPreferences;

/**
 * Provides app-specific values (e.g. app name).
 */
public class DayNightAppInfo extends AppInfo {
  private AppPreferences prefs;

  public DayNightAppInfo(AppPreferences prefs) {
    this.prefs = prefs;
  }

  @Override
  public String getAppName(Context context) {
    return context.getString(R.string.app_name_friendly);
  }

  @Override
  public String getPrimaryText(Context context) {
    return prefs.getDayNightPrimaryText();
  }

  @Override
  public String getSecondaryText(Context context) {
    return prefs.getDayNightSecondaryText();
  }

  @Override
  public String getTertiaryText(Context context) {
    return prefs.getDayNightSecondaryText();
  }

  @Override
  public String getQuaternaryText(Context context) {
    return prefs.getDayNightPrimaryText();
  }
}
