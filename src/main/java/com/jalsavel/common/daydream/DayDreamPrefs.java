/*
 * Supplies the daydream preferences file name, which DayNightScreenSaver also hardcodes.
 */
package com.jalsavel.common.daydream;

public class DayDreamPrefs {

  public static String getSettingsName() {
    return "skydream_settings";
  }

}
