/*
 * Type of PreferenceKeys.renderStyle; its one constant is LITE.
 */
package com.jalsavel.skyatdawnlw.common.render.config.values;

public enum RenderStyle {
  LITE
}
