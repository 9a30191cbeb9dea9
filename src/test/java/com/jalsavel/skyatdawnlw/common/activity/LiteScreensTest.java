/*
 * Drives the tabbed Lite settings activities built on BaseTabbedLiteSettingsActivity3. It covers
 * tab and pager sync, a nested screen's back stack and title, the parallax dependencies, the
 * developer tap counter, and the store links. The helpers open a fully set-up activity, find its
 * support preference fragment by the tag "lite_preference_fragment", and click a preference key,
 * returning whatever intent the click started. Most tests use the sunset.lite screen; the link
 * test also uses a skyatdawnlw.lite screen, whose links use the amzn: scheme.
 */
package com.jalsavel.skyatdawnlw.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalsavel.lib.textual.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LiteScreensTest {
  /**
   * setup() takes the activity through create, start and resume, so the fragment and action bar
   * exist before any test touches them.
   */
  private static <T extends Activity> T open(Class<T> type) {
    return Robolectric.buildActivity(type).setup().get();
  }

  /**
   * Returns null if no fragment has this tag, and the cast fails if that fragment is not a
   * PreferenceFragmentCompat.
   */
  private static PreferenceFragmentCompat settings(BaseTabbedLiteSettingsActivity3 screen) {
    return (PreferenceFragmentCompat) screen.getSupportFragmentManager()
        .findFragmentByTag("lite_preference_fragment");
  }

  /**
   * The returned intent is null when the click started no activity.
   */
  private static Intent click(BaseTabbedLiteSettingsActivity3 screen, String key) {
    settings(screen).findPreference(key).performClick();
    return shadowOf(screen).getNextStartedActivity();
  }

  @Test
  public void theTabsAndThePagerFollowEachOther() {
    BaseTabbedLiteSettingsActivity3 screen = open(com.jalsavel.sunset.lite.GoogleLiteSettingsActivity.class);
    ViewPager pager = (ViewPager) screen.findViewById(R.id.pager);
    ActionBar actionBar = screen.getSupportActionBar();
    assertEquals(2, actionBar.getTabCount());
    // The pager is moved first and the tab is checked; then the tab is selected and the pager is
    // checked, so syncing is tested in both directions.
    pager.setCurrentItem(1);
    assertEquals(1, actionBar.getSelectedNavigationIndex());
    actionBar.selectTab(actionBar.getTabAt(0));
    assertEquals(0, pager.getCurrentItem());
  }

  @Test
  public void aNestedScreenOpensOnTheBackStackWithItsPathAsTitle() {
    BaseTabbedLiteSettingsActivity3 screen = open(com.jalsavel.sunset.lite.GoogleLiteSettingsActivity.class);
    settings(screen).findPreference("about_screen").performClick();
    // The click only commits a fragment transaction. Without running it now, the back stack count
    // would still read 0.
    screen.getSupportFragmentManager().executePendingTransactions();
    assertEquals(1, screen.getSupportFragmentManager().getBackStackEntryCount());
    assertEquals("Sunset Lite settings \u25b6 About", screen.getSupportActionBar().getTitle().toString());
    // Popping the back stack restores the plain parent title.
    screen.getSupportFragmentManager().popBackStackImmediate();
    assertEquals("Sunset Lite settings", screen.getSupportActionBar().getTitle().toString());
  }

  @Test
  public void parallaxSettingsFollowTheParallaxSwitch() {
    BaseTabbedLiteSettingsActivity3 screen = open(com.jalsavel.sunset.lite.GoogleLiteSettingsActivity.class);
    PreferenceFragmentCompat settings = settings(screen);
    // Parallax starts on: its speed and amount are enabled, and the off position is disabled. One
    // click on enable_parallax flips all three.
    assertTrue(settings.findPreference("camera_speed").isEnabled());
    assertTrue(settings.findPreference("parallax_amount").isEnabled());
    assertFalse(settings.findPreference("parallax_off_position").isEnabled());
    settings.findPreference("enable_parallax").performClick();
    assertFalse(settings.findPreference("camera_speed").isEnabled());
    assertFalse(settings.findPreference("parallax_amount").isEnabled());
    assertTrue(settings.findPreference("parallax_off_position").isEnabled());
  }

  @Test
  public void fiveQuickTapsOnDeveloperShowTheDeveloperInfo() {
    BaseTabbedLiteSettingsActivity3 screen = open(com.jalsavel.sunset.lite.GoogleLiteSettingsActivity.class);
    // The first tap's toast is not checked. Taps 2 to 4 count down 3, 2 and 1, and the fifth tap
    // opens the dialog.
    String[] countDown = {null, "3 more clicks", "2 more clicks", "1 more click"};
    for (int tap = 0; tap < 4; tap++) {
      settings(screen).findPreference("developer").performClick();
      if (countDown[tap] != null) assertEquals(countDown[tap], ShadowToast.getTextOfLatestToast());
    }
    // Four taps must not open the dialog.
    assertNull(ShadowDialog.getLatestDialog());
    settings(screen).findPreference("developer").performClick();
    AlertDialog info = (AlertDialog) ShadowDialog.getLatestDialog();
    // The message begins with the package name, followed by the version.
    assertTrue(((TextView) info.findViewById(android.R.id.message)).getText().toString()
        .startsWith("com.jalsavel.daynight.pro 1.4.00"));
  }

  @Test
  public void rateShareFeedbackAndTheGetProPromoOpenTheirStoreLinks() {
    BaseTabbedLiteSettingsActivity3 screen = open(com.jalsavel.skyatdawnlw.lite.AmazonLiteSettingsActivity.class);
    // Each click helper call takes the started intent, so the three link checks do not see each
    // other's intents.
    assertEquals("amzn://apps/android?p=com.jalsavel.skyatdawnlw.lite",
        click(screen, "rate_full").getDataString());
    Intent share = click(screen, "tell_friend_full");
    assertEquals(Intent.ACTION_SEND, share.getAction());
    assertEquals("Day Night Pro https://www.amazon.com/gp/mas/dl/android?p=com.jalsavel.skyatdawnlw.lite",
        share.getStringExtra(Intent.EXTRA_TEXT));
    // The feedback intent carries only "mailto:" as its data.
    assertEquals("mailto:", click(screen, "feedback").getDataString());

    // The sunrise promo links to the pro package of the same edition.
    screen.findViewById(R.id.sunrise_promo).performClick();
    assertEquals("amzn://apps/android?p=com.jalsavel.skyatdawnlw.pro",
        shadowOf(screen).getNextStartedActivity().getDataString());

    BaseTabbedLiteSettingsActivity3 sunset = open(com.jalsavel.sunset.lite.GoogleLiteSettingsActivity.class);
    ViewGroup promos = (ViewGroup) sunset.findViewById(R.id.promo_container);
    // The last child in the promo container is expected to be the link to the sunset pro edition,
    // using the market: scheme.
    promos.getChildAt(promos.getChildCount() - 1).performClick();
    assertEquals("market://details?id=com.jalsavel.sunset.pro",
        shadowOf(sunset).getNextStartedActivity().getDataString());
  }
}
