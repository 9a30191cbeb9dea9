/*
 * Builds each app's store and web links from two overridable link builders, so a subclass such as
 * PreferenceStore moves every getter to another store by overriding only storeLink and webLink.
 */
package com.jalsavel.skyatdawnlw.common.pref;

import com.jalsavel.daynight.pro.BuildConfig;

/**
 * The links of each app in the store it came from: Google Play here, another store in a subclass.
 * An app's editions are the Java packages com.jalsavel.[app].lite and .pro.
 */
public class AppPreferences {
  /**
   * Store-app link for one application id; the getters pass it a full package name such as
   * com.jalsavel.thunder.lite.
   */
  protected String storeLink(String appId) {
    return "market://details?id=" + appId;
  }

  /**
   * Browser form of the link for the same application id.
   */
  protected String webLink(String appId) {
    return "https://play.google.com/store/apps/details?id=" + appId;
  }

  /**
   * free("noonsky") gives com.jalsavel.noonsky.lite, and full gives the same name ending in .pro.
   */
  private static String free(String app) {
    return "com.jalsavel." + app + ".lite";
  }

  private static String full(String app) {
    return "com.jalsavel." + app + ".pro";
  }

  /**
   * The DayNight pair uses the application id of the imported BuildConfig instead of a free or
   * full package.
   */
  public String getDayNightPrimaryText() {
    return storeLink(BuildConfig.APPLICATION_ID);
  }

  public String getDayNightSecondaryText() {
    return webLink(BuildConfig.APPLICATION_ID);
  }

  /**
   * Each app's four getters follow one pattern: primary is the free edition's store link,
   * secondary its web link, tertiary the full edition's web link and quaternary its store link.
   */
  public String getSunsetPrimaryText() {
    return storeLink(free("sunset"));
  }

  public String getSunsetSecondaryText() {
    return webLink(free("sunset"));
  }

  public String getSunsetTertiaryText() {
    return webLink(full("sunset"));
  }

  public String getSunsetQuaternaryText() {
    return storeLink(full("sunset"));
  }

  public String getNoonSkyPrimaryText() {
    return storeLink(free("noonsky"));
  }

  public String getNoonSkySecondaryText() {
    return webLink(free("noonsky"));
  }

  public String getNoonSkyTertiaryText() {
    return webLink(full("noonsky"));
  }

  public String getNoonSkyQuaternaryText() {
    return storeLink(full("noonsky"));
  }

  public String getNightSkyPrimaryText() {
    return storeLink(free("nightsky"));
  }

  public String getNightSkySecondaryText() {
    return webLink(free("nightsky"));
  }

  public String getNightSkyTertiaryText() {
    return webLink(full("nightsky"));
  }

  public String getNightSkyQuaternaryText() {
    return storeLink(full("nightsky"));
  }

  public String getSkyAtDawnPrimaryText() {
    return storeLink(free("skyatdawnlw"));
  }

  public String getSkyAtDawnSecondaryText() {
    return webLink(free("skyatdawnlw"));
  }

  public String getSkyAtDawnTertiaryText() {
    return webLink(full("skyatdawnlw"));
  }

  public String getSkyAtDawnQuaternaryText() {
    return storeLink(full("skyatdawnlw"));
  }

  public String getThunderPrimaryText() {
    return storeLink(free("thunder"));
  }

  public String getThunderSecondaryText() {
    return webLink(free("thunder"));
  }

  public String getThunderTertiaryText() {
    return webLink(full("thunder"));
  }

  public String getThunderQuaternaryText() {
    return storeLink(full("thunder"));
  }
}
