package com.jalsavel.skyatdawnlw.common;

import com.jalsavel.skyatdawnlw.common.engine.config.SceneConfig;
import com.jalsavel.skyatdawnlw.common.render.config.PreferenceKeys;

/**
 * An edition's configuration of its wallpaper: configureRender, then configureOptions, each time
 * the settings are loaded; onOptionChanged after a setting has changed.
 */
public class WallpaperEngineFactory extends DayNightConfig {
  @Override
  public void configureScene(SceneConfig sceneConfig) {
    super.configureScene(sceneConfig);
    configureRender(sceneConfig.keys);
    configureOptions(sceneConfig.keys);
  }

  public void configureRender(PreferenceKeys keys) {
  }

  public void configureOptions(PreferenceKeys keys) {
  }

  public void onOptionChanged(PreferenceKeys keys) {
  }
}
