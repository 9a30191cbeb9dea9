/*
 * Opens GoogleProSettingsActivity and clicks its preferences by key to check the rules the screen
 * keeps over skyatdawn_settings. Single and multi sky time exclude each other, the last enabled
 * sky stays on, and a sky time that clashes with another is refused with a toast. A further test
 * feeds the screen a successful result for request code 5 and checks it switches to multi sky with
 * auto time. The last test opens the daydream settings screen and checks its notification option.
 */
package com.jalsavel.daynight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.widget.TimePicker;

import com.jalsavel.daynight.pro.GoogleProSettingsActivity;
import com.jalsavel.daynight.pro.R;
import com.jalsavel.daynight.pro.SkyDreamProSettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DayNightSettingsTest {
  /**
   * JUnit makes a new instance per test method, so every test gets a freshly set-up screen.
   */
  private final GoogleProSettingsActivity screen =
      Robolectric.buildActivity(GoogleProSettingsActivity.class).setup().get();

  private CheckBoxPreference box(String key) {
    return (CheckBoxPreference) screen.findPreference(key);
  }

  private void click(String key) {
    // performClick with the screen toggles a checkbox or opens a dialog and runs change listeners
    // as a user tap would.
    screen.findPreference(key).performClick(screen.getPreferenceScreen());
  }

  private SharedPreferences settings() {
    return screen.getSharedPreferences("skyatdawn_settings", 0);
  }

  @Test
  public void singleAndMultiSkyTimeStayExclusive() {
    assertTrue(box("skytime_single").isChecked());
    click("skytime_multi");
    assertTrue(box("skytime_multi").isChecked());
    assertFalse(box("skytime_single").isChecked());
    click("skytime_multi");
    assertTrue(box("skytime_single").isChecked());
  }

  @Test
  public void theLastEnabledSkyCannotBeTurnedOff() {
    // Turns off four of the five skies, leaving night as the only enabled one.
    for (String sky : new String[] {"early_dawn", "dawn", "afternoon", "evening"}) {
      click("skytime_multi_" + sky + "_enabled");
    }
    click("skytime_multi_night_enabled");
    assertTrue(box("skytime_multi_night_enabled").isChecked());
    assertTrue(settings().getBoolean("skytime_multi_night_enabled", false));
    // Refusing keeps both the box and the stored value true and shows the at-least-one toast.
    assertEquals(screen.getString(R.string.sky_time_at_least_one), ShadowToast.getTextOfLatestToast());
  }

  private void pickTime(String key, int hour, int minute) {
    click(key);
    // The TimePicker lives in a private field of the preference, available once the click has
    // opened its dialog.
    TimePicker picker = ReflectionHelpers.getField(screen.findPreference(key), "picker");
    picker.setHour(hour);
    picker.setMinute(minute);
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE)
        .performClick();
    // Runs the work the positive button posted before the caller asserts.
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void aClashingTimeIsRefusedAndAFreeOneSaved() {
    // 12:00 is expected to clash, so dawn keeps its default 06:30 and nothing is stored under its
    // key.
    pickTime("skytime_multi_dawn_time", 12, 0);
    assertEquals(screen.getString(R.string.sky_time_clashed, "12:00"), ShadowToast.getTextOfLatestToast());
    assertEquals("06:30", ((SkyTimePreference) screen.findPreference("skytime_multi_dawn_time")).getTime());
    assertNull(settings().getString("skytime_multi_dawn_time", null));

    pickTime("skytime_multi_dawn_time", 7, 5);
    // Saved as "HH:mm" with leading zeros, and the summary repeats the new time.
    assertEquals("07:05", settings().getString("skytime_multi_dawn_time", null));
    assertEquals("Dawn starts at 07:05",
        screen.findPreference("skytime_multi_dawn_time").getSummary().toString());
  }

  @Test
  public void tryingMultiSkySwitchesToMultiSkyWithAutoTime() {
    // Request code 5 with RESULT_OK and no data intent.
    screen.onActivityResult(5, Activity.RESULT_OK, null);
    assertFalse(settings().getBoolean("skytime_single", true));
    assertTrue(settings().getBoolean("skytime_multi", false));
    assertTrue(settings().getBoolean("skytime_multi_auto_time", false));
  }

  @Test
  public void theDaydreamNotificationOptionAsksForNotificationAccess() {
    SkyDreamProSettingsActivity dream =
        Robolectric.buildActivity(SkyDreamProSettingsActivity.class).setup().get();
    // The daydream screen has no promotion or shortcut preference.
    assertNull(dream.findPreference("ad_daydream_hide_promotion"));
    assertNull(dream.findPreference("create_shortcut"));
    dream.findPreference("display_notification").performClick(dream.getPreferenceScreen());
    assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS",
        shadowOf(dream).getNextStartedActivity().getAction());
    assertEquals("Allow Sky Dream to read your notifications", ShadowToast.getTextOfLatestToast());
    // The option is stored as on even while the access screen is being opened.
    assertTrue(dream.getSharedPreferences("skydream_settings", 0)
        .getBoolean("display_notification", false));
  }
}
