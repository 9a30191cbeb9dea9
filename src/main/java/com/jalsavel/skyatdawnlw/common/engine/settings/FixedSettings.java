package com.jalsavel.skyatdawnlw.common.engine.settings;

import android.content.Context;

import com.jalsavel.skyatdawnlw.common.engine.DisplayInfo;
import com.jalsavel.skyatdawnlw.common.engine.config.SceneConfig;

/**
 * What stays the same for the life of a scene: its context, config and display.
 */
public class FixedSettings {
  public final Context context;
  public final SceneConfig config;
  public final DisplayInfo displayInfo;

  public FixedSettings(Context context, SceneConfig config, DisplayInfo displayInfo) {
    this.context = context;
    this.config = config;
    this.displayInfo = displayInfo;
  }
}
