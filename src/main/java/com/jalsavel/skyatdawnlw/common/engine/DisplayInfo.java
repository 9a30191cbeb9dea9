package com.jalsavel.skyatdawnlw.common.engine;

/**
 * The size of the screen the scene is laid out for.
 */
public class DisplayInfo {
  /** Sizes are designed for a screen whose shorter side is this many pixels. */
  private static final float DESIGN_SIZE = 1080f;

  public int width;
  public int height;

  public DisplayInfo(int width, int height) {
    this.width = width;
    this.height = height;
  }

  /**
   * A design size in pixels of this screen: 40 on a 540-pixel-wide portrait screen gives 20.
   */
  public float scale(float size) {
    return size * Math.min(width, height) / DESIGN_SIZE;
  }
}
