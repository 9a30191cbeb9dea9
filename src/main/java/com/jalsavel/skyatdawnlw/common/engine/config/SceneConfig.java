package com.jalsavel.skyatdawnlw.common.engine.config;

import com.jalsavel.skyatdawnlw.common.BatterySource;
import com.jalsavel.skyatdawnlw.common.engine.settings.BaseSettings;
import com.jalsavel.skyatdawnlw.common.render.config.PreferenceKeys;

/**
 * What the engine hands to its scene: the sky settings, the screen's own settings and the switches
 * that a DayNightConfig sets.
 */
public class SceneConfig {
  public final PreferenceKeys keys;
  private final BaseSettings settings;
  public BatterySource battery;
  public boolean parallaxEnabled = true;
  public boolean touchEffectsEnabled = true;
  public boolean homeScreenEffectsEnabled = true;

  public SceneConfig(PreferenceKeys keys, BaseSettings settings) {
    this.keys = keys;
    this.settings = settings;
  }

  public BaseSettings getSettings() {
    return settings;
  }
}
