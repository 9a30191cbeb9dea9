/*
 * Sky mode of PreferenceKeys.skyMode: STATIC_DAWN, STATIC_AFTERNOON, STATIC_EVENING or THUNDER.
 */
package com.jalsavel.skyatdawnlw.common.render.config.values;

public enum SkyMode {
  STATIC_DAWN, STATIC_AFTERNOON, STATIC_EVENING, THUNDER
}
