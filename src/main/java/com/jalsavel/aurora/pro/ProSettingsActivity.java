/*
 * Fits the aurora variant into the shared pro settings screen by naming its welcome activity and
 * its preferences XML, and by building an AuroraAppInfo on the base class's preferences.
 */
package com.jalsavel.aurora.pro;

import com.jalsavel.aurora.AuroraAppInfo;
import com.jalsavel.daynight.pro.R;
import com.jalsavel.skyatdawnlw.common.AppInfo;
import com.jalsavel.skyatdawnlw.common.activity.BaseProSettingsActivity;
import com.jalsavel.skyatdawnlw.common.activity.WelcomeActivity;

/**
 * {@link android.app.Activity} for app settings.
 */
public abstract class ProSettingsActivity extends BaseProSettingsActivity {
  @Override
  protected Class<? extends WelcomeActivity> getWelcomeActivityClass() {
    return ProWelcomeActivity.class;
  }

  @Override
  protected int getPreferencesXmlId() {
    return R.xml.preferences_aurora;
  }

  @Override
  protected AppInfo createAppInfo() {
    // Wraps whatever getAppPreferences returns, so the app info reads the same stored values this
    // screen edits.
    return new AuroraAppInfo(getAppPreferences());
  }
}
