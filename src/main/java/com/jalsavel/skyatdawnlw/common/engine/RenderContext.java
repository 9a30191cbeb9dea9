package com.jalsavel.skyatdawnlw.common.engine;

/**
 * What a frame is drawn for: its time, the screen size and the horizontal scroll offset (0 to 1).
 */
public class RenderContext {
  public long timeMillis;
  public float width;
  public float height;
  public float offsetX = 0.5f;
}
