/*
 * Type of PreferenceKeys.renderMode; LITE is the only choice.
 */
package com.jalsavel.skyatdawnlw.common.render.config.values;

public enum RenderMode {
  LITE
}
