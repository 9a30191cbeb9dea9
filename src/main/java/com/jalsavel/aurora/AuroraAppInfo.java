/*
 * Supplies the aurora variant's app name from a string resource and its four display texts, each
 * read from the AppPreferences given at construction on every call, so the texts follow the stored
 * aurora values.
 */
package com.jalsavel.aurora;

import android.content.Context;

import com.jalsavel.daynight.pro.R;
import com.jalsavel.skyatdawnlw.common.AppInfo;
import com.jalsavel.skyatdawnlw.common.pref.AppPreferences;

/**
 * Provides app-specific values (e.g. app name).
 */
public class AuroraAppInfo extends AppInfo {
  /**
   * Set once by the constructor and read by all four text getters; a null here makes each of them
   * throw on its first call.
   */
  private AppPreferences prefs;

  public AuroraAppInfo(AppPreferences prefs) {
    this.prefs = prefs;
  }

  @Override
  public String getAppName(Context context) {
    return context.getString(R.string.app_name_friendly);
  }

  @Override
  public String getPrimaryText(Context context) {
    return prefs.getAuroraPrimaryText();
  }

  @Override
  public String getSecondaryText(Context context) {
    return prefs.getAuroraSecondaryText();
  }

  @Override
  public String getTertiaryText(Context context) {
    return prefs.getAuroraTertiaryText();
  }

  @Override
  public String getQuaternaryText(Context context) {
    return prefs.getAuroraQuaternaryText();
  }
}
