package com.jalsavel.skyatdawnlw.common.scene.config.options;

/**
 * The skies, in the order they follow each other through a day.
 */
public enum TimeOfDay {
  EARLY_DAWN,
  DAWN,
  AFTERNOON,
  EVENING,
  NIGHT
}
