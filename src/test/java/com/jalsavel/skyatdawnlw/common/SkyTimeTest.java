/*
 * Starts the pro day-night wallpaper and asks its PreferenceKeys which sky applies at given
 * minutes of the day while the skyatdawn_settings values change beneath it. Each call is expected
 * to reflect the settings committed just before, with no restart of the engine.
 */
package com.jalsavel.skyatdawnlw.common;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;

import com.jalsavel.GdxTestSupport;
import com.jalsavel.skyatdawnlw.common.render.config.PreferenceKeys;
import com.jalsavel.skyatdawnlw.common.scene.config.options.TimeOfDay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.badlogic.gdx.backends.android",
    shadows = GdxTestSupport.ShadowAndroidGraphics.class)
public class SkyTimeTest {
  private static int at(String time) {
    // Turns "HH:mm" into minutes since midnight, so "05:30" gives 330; a malformed string throws.
    String[] parts = time.split(":");
    return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
  }

  @Test
  public void theEngineFollowsTheSkyTimesAsTheyChange() {
    DayNightApplication app = GdxTestSupport.startWallpaper(com.jalsavel.daynight.pro.Pro.class);
    PreferenceKeys keys = app.getPreferenceKeys();
    SharedPreferences settings =
        RuntimeEnvironment.getApplication().getSharedPreferences("skyatdawn_settings", 0);

    // Single sky time: every sky at its built-in time, night wrapping past midnight.
    assertEquals(TimeOfDay.NIGHT, keys.getSkyAt(at("04:59")));
    // 04:59 is night and 05:00 early dawn, so early dawn begins at 05:00 by default.
    assertEquals(TimeOfDay.EARLY_DAWN, keys.getSkyAt(at("05:00")));
    assertEquals(TimeOfDay.AFTERNOON, keys.getSkyAt(at("17:59")));

    // Multi sky time: only the enabled skies, at the user's times.
    settings.edit().putBoolean("skytime_single", false).putBoolean("skytime_multi", true)
        .putBoolean("skytime_multi_afternoon_enabled", false)
        .putBoolean("skytime_multi_early_dawn_enabled", false)
        .putString("skytime_multi_evening_time", "16:00")
        .putString("skytime_multi_night_time", "23:30").commit();
    // With early dawn and afternoon off and evening at 16:00, dawn runs up to 15:59; evening lasts
    // until 23:29 before night at 23:30, and night still holds at 05:30 past midnight.
    assertEquals(TimeOfDay.DAWN, keys.getSkyAt(at("15:59")));
    assertEquals(TimeOfDay.EVENING, keys.getSkyAt(at("16:00")));
    assertEquals(TimeOfDay.EVENING, keys.getSkyAt(at("23:29")));
    assertEquals(TimeOfDay.NIGHT, keys.getSkyAt(at("05:30")));

    // Auto time: the enabled skies at their built-in times.
    settings.edit().putBoolean("skytime_multi_auto_time", true).commit();
    // With afternoon still off, 17:59 falls back to dawn, and night at 06:29 puts the built-in
    // dawn at 06:30.
    assertEquals(TimeOfDay.DAWN, keys.getSkyAt(at("17:59")));
    assertEquals(TimeOfDay.NIGHT, keys.getSkyAt(at("06:29")));
  }
}
