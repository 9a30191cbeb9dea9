package com.jalsavel.skyatdawnlw.common.activity;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import com.jalsavel.skyatdawnlw.common.AppInfo;
import com.jalsavel.skyatdawnlw.common.pref.AppPreferences;
import com.jalsavel.skyatdawnlw.common.util.IntentHelper;

/**
 * Settings screen of a full edition: its preferences XML over its settings file, with rate,
 * feedback, share, version and, for a wallpaper, a home screen shortcut to its welcome screen.
 */
public abstract class BaseProSettingsActivity extends PreferenceActivity {
  private final AppPreferences appPreferences = new AppPreferences();

  protected String getSettingsName() {
    return "skyatdawn_settings";
  }

  protected abstract int getPreferencesXmlRes();

  protected abstract Class<? extends WelcomeActivity> getWelcomeActivityClass();

  protected abstract AppInfo getAppInfo();

  /**
   * The store whose links the screen opens; Google Play unless a screen says otherwise.
   */
  protected AppPreferences getAppPreferences() {
    return appPreferences;
  }

  protected boolean showWallpaperSettings() {
    return true;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getPreferenceManager().setSharedPreferencesName(getSettingsName());
    addPreferencesFromResource(getPreferencesXmlRes());

    final AppInfo info = getAppInfo();
    onClick("rate_full", () -> IntentHelper.openMarket(this, info.getMarketUri(this)));
    onClick("feedback", () -> IntentHelper.sendFeedback(this,
        IntentHelper.buildFeedbackBody(info.getAppText(this), this)));
    onClick("tell_friend_full",
        () -> IntentHelper.shareText(this, info.getAppText(this), info.getShareSubject(this)));
    if (showWallpaperSettings()) {
      onClick("create_shortcut", () -> IntentHelper.createShortcut(this,
          getWelcomeActivityClass(), info.getAppName(this)));
    }
    Preference version = findPreference("version");
    if (version != null) {
      version.setSummary(IntentHelper.getVersionSummary(this));
    }
  }

  private void onClick(String key, Runnable action) {
    Preference preference = findPreference(key);
    if (preference != null) {
      preference.setOnPreferenceClickListener(clicked -> {
        action.run();
        return true;
      });
    }
  }

  /**
   * The details preference is enabled only while the preference it explains is on.
   */
  protected void linkPreferenceDetails(String key, String detailsKey) {
    findPreference(detailsKey).setDependency(key);
  }
}
