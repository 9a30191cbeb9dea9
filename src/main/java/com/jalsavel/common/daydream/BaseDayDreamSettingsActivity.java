/*
 * Builds the daydream settings screen on top of the shared day/night settings activity, reading
 * the same preferences file name that DayDreamPrefs supplies and leaving out wallpaper settings.
 * From API 18 on, the notification checkbox is bound to a handler that opens the system
 * notification listener settings when it is ticked, and the result coming back triggers a refresh.
 * Below API 18, that checkbox is linked to a details preference instead. The hide-promotion
 * preference stays only when a subclass allows it.
 */
package com.jalsavel.common.daydream;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceGroup;
import android.provider.Settings;
import android.widget.Toast;

import com.jalsavel.daynight.BaseDayNightSettingsActivity;
import com.jalsavel.lib.textual.R;

public abstract class BaseDayDreamSettingsActivity extends BaseDayNightSettingsActivity {

  @Override
  protected String getSettingsName() {
    return DayDreamPrefs.getSettingsName();
  }

  @Override
  protected boolean showWallpaperSettings() {
    return false;
  }
  
  /**
   * Subclasses return true to keep the hide-promotion preference; with the default false,
   * setupHidePromotion removes it from the screen.
   */
  protected boolean canHidePromotion() {
    return false;
  }

  /**
   * Hook run when the hide-promotion preference is clicked; it is only reachable when
   * canHidePromotion returns true.
   */
  protected void promptTryMultiSky() {
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only the request started by the notification handler leads to a refresh; the handler is null
    // below API 18, hence the null check.
    if (requestCode == NotificationPreferenceHandler.NOTIFICATION_SETTINGS_CODE &&
        notificationHandler != null) {
      notificationHandler.refresh();
    }
  }
  
  private void setupHidePromotion() {
    Preference hidePromotePreference = findPreference("ad_daydream_hide_promotion");
    if (!canHidePromotion()) {
      // The preference is removed from its "pref_daydream_cat" category so it no longer appears at
      // all.
      PreferenceGroup category = (PreferenceGroup) findPreference("pref_daydream_cat");
      category.removePreference(hidePromotePreference);
    } else {
      hidePromotePreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
        @Override
        public boolean onPreferenceClick(Preference preference) {
          promptTryMultiSky();
          // Returning true marks the click as handled.
          return true;
        }
      });
    }
  }
  
  /**
   * Stays null below API 18, so every use must check for null first.
   */
  private NotificationPreferenceHandler notificationHandler;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Notification listener access exists from API 18 on
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
      notificationHandler = new NotificationPreferenceHandler("display_notification");
    } else {
      linkPreferenceDetails("display_notification", "display_notification_details");
    }
    setupHidePromotion();
  }

  /**
   * Inner class so it can call the activity's findPreference, startActivityForResult and
   * getString.
   */
  private class NotificationPreferenceHandler implements Preference.OnPreferenceClickListener {

    /**
     * Matched against the request code in onActivityResult to tell this settings round trip apart
     * from others.
     */
    private static final int NOTIFICATION_SETTINGS_CODE = 27;

    public NotificationPreferenceHandler(String preferenceKey) {
      CheckBoxPreference preference = (CheckBoxPreference) findPreference(preferenceKey);
      // Fails at once with the key in the message if the screen has no such preference; a
      // preference that is not a checkbox fails on the cast above.
      if (preference == null) {
        throw new RuntimeException("Missing preference: " + preferenceKey);
      }
      checkBox = preference;
      checkBox.setOnPreferenceClickListener(this);
    }

    private CheckBoxPreference checkBox;

    @Override
    public boolean onPreferenceClick(Preference preference) {
      // The checkbox has already toggled when this runs, so the settings screen opens only when
      // the user turns notifications on, not off.
      if (((CheckBoxPreference) preference).isChecked()) {
        Intent notificationSettingsIntent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
        startActivityForResult(notificationSettingsIntent, NOTIFICATION_SETTINGS_CODE);

        // The service name is substituted into the notification_allow_text template to tell the
        // user which service to allow.
        String text = String.format(getString(R.string.notification_allow_text),
            getString(R.string.daydream_service_name));
        Toast.makeText(BaseDayDreamSettingsActivity.this, text, Toast.LENGTH_SHORT).show();
      }
      return true;
    }

    public void refresh() {

    }
  }
}
