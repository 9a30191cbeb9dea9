package com.jalsavel.skyatdawnlw.common.pref;

/**
 * The links of each app in the Amazon Appstore.
 */
public class PreferenceStore extends AppPreferences {
  @Override
  protected String storeLink(String appId) {
    return "amzn://apps/android?p=" + appId;
  }

  @Override
  protected String webLink(String appId) {
    return "https://www.amazon.com/gp/mas/dl/android?p=" + appId;
  }
}
