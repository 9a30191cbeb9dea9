package com.jalsavel.skyatdawnlw.common;

import com.jalsavel.skyatdawnlw.common.engine.config.SceneConfig;
import com.jalsavel.skyatdawnlw.common.scene.config.theme.Theme;

/**
 * What an engine's owner decides: the colours of the sky and the switches of the scene.
 */
public class DayNightConfig {
  /**
   * Null means the default Theme.
   */
  public Theme getTheme() {
    return null;
  }

  /**
   * Runs once the settings are loaded, and again each time one changes.
   */
  public void configureScene(SceneConfig sceneConfig) {
  }
}
