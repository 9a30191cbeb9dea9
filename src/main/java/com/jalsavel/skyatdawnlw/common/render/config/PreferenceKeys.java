package com.jalsavel.skyatdawnlw.common.render.config;

import android.content.SharedPreferences;

import com.jalsavel.skyatdawnlw.common.engine.settings.BaseSettings;
import com.jalsavel.skyatdawnlw.common.render.config.values.LightningDetail;
import com.jalsavel.skyatdawnlw.common.render.config.values.RainDetail;
import com.jalsavel.skyatdawnlw.common.render.config.values.RenderBlend;
import com.jalsavel.skyatdawnlw.common.render.config.values.RenderLayer;
import com.jalsavel.skyatdawnlw.common.render.config.values.RenderMode;
import com.jalsavel.skyatdawnlw.common.render.config.values.RenderQuality;
import com.jalsavel.skyatdawnlw.common.render.config.values.RenderStyle;
import com.jalsavel.skyatdawnlw.common.render.config.values.SceneDensity;
import com.jalsavel.skyatdawnlw.common.render.config.values.ScenePreset;
import com.jalsavel.skyatdawnlw.common.render.config.values.SceneVariant;
import com.jalsavel.skyatdawnlw.common.render.config.values.SkyMode;
import com.jalsavel.skyatdawnlw.common.scene.config.options.TimeOfDay;

/**
 * A wallpaper's options, set by its edition's WallpaperEngineFactory, and the sky times, loaded
 * from the preferences. A null value means the edition keeps the full default.
 */
public class PreferenceKeys extends BaseSettings {
  public enum PreferenceKey {
    skytime_single,
    skytime_multi,
    skytime_multi_auto_time
  }

  /** Built-in start of each sky, in TimeOfDay order; also the preference defaults. */
  public static final String[] DEFAULT_TIMES = {"05:00", "06:30", "12:00", "18:00", "20:00"};
  private static final int[] DEFAULT_STARTS = new int[DEFAULT_TIMES.length];

  static {
    for (int i = 0; i < DEFAULT_TIMES.length; i++) {
      DEFAULT_STARTS[i] = toMinutes(DEFAULT_TIMES[i]);
    }
  }

  public SkyMode skyMode;
  public RenderStyle renderStyle;
  public RenderBlend renderBlend;
  public RenderQuality renderQuality;
  public RenderMode renderMode;
  public RenderLayer layer;
  public SceneDensity sceneDensity;
  public ScenePreset scenePreset;
  public SceneVariant sceneVariant;
  public RainDetail rainDetail;
  public LightningDetail lightningDetail;
  public boolean showStars = true;
  public boolean showClouds = true;
  public boolean showMoon = true;
  public boolean showSun = true;
  public boolean showSunGlow = true;
  public boolean showMoonGlow = false;
  public boolean enableOverlay = true;
  public boolean enableGlow = true;
  public boolean birdsEnabled = true;
  public boolean firefliesEnabled = true;
  public boolean rainbowEnabled = true;
  public boolean rainSplashesEnabled = true;
  public boolean puddlesEnabled = true;
  public boolean thunderSoundsEnabled = true;
  public boolean windEnabled = true;
  public boolean parallaxEnabled = true;
  public boolean primaryEffectEnabled = true;
  public boolean secondaryEffectEnabled = true;
  public boolean daydreamEnabled = true;
  public boolean simplifiedRendering = false;
  public boolean antialias = false;
  public boolean proFeaturesEnabled = false;
  public boolean extraProFeaturesEnabled = false;

  public boolean skyTimeMulti = false;
  public boolean autoTime = false;
  public final boolean[] skyEnabled = {true, true, true, true, true};
  /** The minute of the day each sky starts at by the user's times, read once per load. */
  public final int[] skyStarts = DEFAULT_STARTS.clone();

  public static String skyKey(TimeOfDay sky, String suffix) {
    return "skytime_multi_" + sky.name().toLowerCase() + suffix;
  }

  @Override
  public void loadPreferences(SharedPreferences preferences, String key) {
    super.loadPreferences(preferences, key);
    skyTimeMulti = preferences.getBoolean(PreferenceKey.skytime_multi.name(), false);
    autoTime = preferences.getBoolean(PreferenceKey.skytime_multi_auto_time.name(), false);
    for (TimeOfDay sky : TimeOfDay.values()) {
      int i = sky.ordinal();
      skyEnabled[i] = preferences.getBoolean(skyKey(sky, "_enabled"), true);
      skyStarts[i] = toMinutes(preferences.getString(skyKey(sky, "_time"), DEFAULT_TIMES[i]));
    }
  }

  /**
   * The sky at a minute of the day: the sky whose start is the latest at or before it, wrapping
   * past midnight to the latest start of all. With multi sky only the enabled skies take part, at
   * the user's times unless auto time is on; otherwise every sky follows the built-in times.
   */
  public TimeOfDay getSkyAt(int minuteOfDay) {
    TimeOfDay before = null;
    TimeOfDay latest = null;
    int beforeStart = -1;
    int latestStart = -1;
    for (TimeOfDay sky : TimeOfDay.values()) {
      int i = sky.ordinal();
      if (skyTimeMulti && !skyEnabled[i]) {
        continue;
      }
      int start = skyTimeMulti && !autoTime ? skyStarts[i] : DEFAULT_STARTS[i];
      if (start <= minuteOfDay && start > beforeStart) {
        before = sky;
        beforeStart = start;
      }
      if (start > latestStart) {
        latest = sky;
        latestStart = start;
      }
    }
    return before != null ? before : latest;
  }

  private static int toMinutes(String time) {
    String[] parts = time.split(":");
    return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
  }
}
