/*
 * Default daydream config: no theme, and the base scene settings with parallax, touch effects and
 * home-screen effects turned off.
 */
package com.jalsavel.common.daydream;

import com.jalsavel.skyatdawnlw.common.DayNightConfig;
import com.jalsavel.skyatdawnlw.common.engine.config.SceneConfig;
import com.jalsavel.skyatdawnlw.common.scene.config.theme.Theme;

public class DefaultDayDreamSettings extends DayNightConfig {

  @Override
  public Theme getTheme() {
    return null;
  }

  @Override
  public void configureScene(SceneConfig sceneConfig) {
    // Base defaults are applied first, so these three flags win.
    super.configureScene(sceneConfig);
    sceneConfig.parallaxEnabled = false;
    sceneConfig.touchEffectsEnabled = false;
    sceneConfig.homeScreenEffectsEnabled = false;
  }

}
