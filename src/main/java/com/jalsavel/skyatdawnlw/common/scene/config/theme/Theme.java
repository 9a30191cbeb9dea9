/*
 * Holds one libGDX Color per sky, looked up by TimeOfDay ordinal.
 */
package com.jalsavel.skyatdawnlw.common.scene.config.theme;

import com.badlogic.gdx.graphics.Color;
import com.jalsavel.skyatdawnlw.common.scene.config.options.TimeOfDay;

/**
 * The sky colour of each TimeOfDay, given as 0xRRGGBB in TimeOfDay order.
 */
public class Theme {
  public static final Theme DEFAULT =
      new Theme(0x2b2d5c, 0xf08a5d, 0x4da6e8, 0xd9553b, 0x0b1030);

  private final Color[] skyColors;

  public Theme(int... rgb) {
    skyColors = new Color[rgb.length];
    for (int i = 0; i < rgb.length; i++) {
      // Shifts 0xRRGGBB left by a byte and adds full alpha, giving Color's RGBA8888 int: 0x4da6e8
      // becomes 0x4da6e8ff.
      skyColors[i] = new Color((rgb[i] << 8) | 0xff);
    }
  }

  public Color getSkyColor(TimeOfDay sky) {
    return skyColors[sky.ordinal()];
  }
}
