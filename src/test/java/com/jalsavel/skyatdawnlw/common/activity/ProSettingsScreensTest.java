/*
 * Checks the framework PreferenceActivity settings screens of the pro editions. SCREENS pairs each
 * screen class with the exact link its "rate_full" preference must open; the scheme, market: or
 * amzn:, follows the screen's store, and the package id need not be the screen's own. The second
 * test uses a single screen to check the share and feedback intents, the version summary, and the
 * home-screen shortcut broadcast.
 */
package com.jalsavel.skyatdawnlw.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProSettingsScreensTest {
  /**
   * Each row is {settings activity class, expected data string of the rate intent}.
   */
  private static final Object[][] SCREENS = {
      {com.jalsavel.daynight.pro.GoogleProSettingsActivity.class,
          "market://details?id=com.jalsavel.daynight.pro"},
      {com.jalsavel.daynight.pro.SkyDreamProSettingsActivity.class,
          "market://details?id=com.jalsavel.daynight.pro"},
      {com.jalsavel.sunset.pro.GoogleProSettingsActivity.class,
          "market://details?id=com.jalsavel.sunset.lite"},
      {com.jalsavel.sunset.pro.AmazonProSettingsActivity.class,
          "amzn://apps/android?p=com.jalsavel.sunset.lite"},
      {com.jalsavel.noonsky.pro.AmazonProSettingsActivity.class,
          "amzn://apps/android?p=com.jalsavel.noonsky.lite"},
      {com.jalsavel.nightsky.pro.AmazonProSettingsActivity.class,
          "amzn://apps/android?p=com.jalsavel.nightsky.lite"},
      {com.jalsavel.skyatdawnlw.pro.AmazonProSettingsActivity.class,
          "amzn://apps/android?p=com.jalsavel.skyatdawnlw.lite"},
  };

  private static PreferenceActivity open(Class<?> type) {
    // asSubclass throws ClassCastException if a row's class is not a PreferenceActivity.
    return Robolectric.buildActivity(type.asSubclass(PreferenceActivity.class)).setup().get();
  }

  private static Intent click(PreferenceActivity screen, String key) {
    // Framework preferences need the PreferenceScreen passed to performClick. The intent is then
    // taken off the shadow's queue.
    screen.findPreference(key).performClick(screen.getPreferenceScreen());
    return shadowOf(screen).getNextStartedActivity();
  }

  @Test
  public void rateOpensEachScreensOwnStoreLink() {
    for (Object[] screen : SCREENS) {
      PreferenceActivity activity = open((Class<?>) screen[0]);
      Intent rate = click(activity, "rate_full");
      assertEquals(Intent.ACTION_VIEW, rate.getAction());
      // assertEquals compares with equals, so the Object from the row matches the String data.
      assertEquals(screen[1], rate.getDataString());
    }
  }

  @Test
  public void shareFeedbackVersionAndShortcut() {
    PreferenceActivity screen = open(com.jalsavel.sunset.pro.AmazonProSettingsActivity.class);
    // The share text is the app name, a space, and the store's web link.
    String appText = "Day Night Pro https://www.amazon.com/gp/mas/dl/android?p=com.jalsavel.sunset.lite";

    Intent share = click(screen, "tell_friend_full");
    assertEquals(Intent.ACTION_SEND, share.getAction());
    assertEquals(appText, share.getStringExtra(Intent.EXTRA_TEXT));
    assertEquals("Day Night Pro", share.getStringExtra(Intent.EXTRA_SUBJECT));

    Intent mail = click(screen, "feedback");
    assertEquals(Intent.ACTION_SENDTO, mail.getAction());
    assertEquals("mailto:", mail.getDataString());
    // The feedback body starts with the share text, a blank line, and then the version line.
    assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith(appText + "\n\nVersion 1.4.00\n"));

    assertEquals("Version 1.4.00", screen.findPreference("version").getSummary());

    screen.findPreference("create_shortcut").performClick(screen.getPreferenceScreen());
    // The shortcut is sent as a broadcast. Index 0 relies on this being the first broadcast
    // recorded in this test.
    Intent shortcut = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
    // EXTRA_SHORTCUT_INTENT holds the intent the shortcut launches, which must target the
    // edition's welcome activity.
    Intent target = shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
    assertEquals(com.jalsavel.sunset.pro.ProWelcomeActivity.class.getName(),
        target.getComponent().getClassName());
  }
}
