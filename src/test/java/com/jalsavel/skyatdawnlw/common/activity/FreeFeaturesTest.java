/*
 * Covers the Lite editions' purchase-locked settings, the cross-promotion dialog, and the Parceler
 * wrappers that carry data into it. Billing reports nothing bought until a test calls
 * Billing.setPurchased, so the first test checks a locked screen and then a rebuilt, unlocked one.
 * The thunder Lite settings screen starts CrossPromoActivity on setup; once that dialog's get link
 * has been used, a rebuilt screen starts nothing. The last test round-trips the generated
 * $$Parcelable classes through a Parcel field by field.
 */
package com.jalsavel.skyatdawnlw.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.preference.PreferenceActivity;
import android.widget.TextView;

import com.jalsavel.lib.textual.R;
import com.jalsavel.common.daydream.notification.NotificationInfo;
import com.jalsavel.common.daydream.notification.NotificationInfo$$Parcelable;
import com.jalsavel.sunset.lite.LiteIAPSettingsActivity;
import com.jalsavel.thunder.lite.GoogleLiteSettingsActivity;

import billing.Billing;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FreeFeaturesTest {
  @Test
  public void iapFeaturesStayLockedAndUnpaidUntilBought() {
    // Built before any purchase, so the stars preference and the sound screen both start disabled.
    PreferenceActivity screen = Robolectric.buildActivity(LiteIAPSettingsActivity.class).setup().get();
    assertFalse(screen.findPreference("stars").isEnabled());
    assertFalse(screen.findPreference("pref_sound_screen").isEnabled());
    // Framework preferences need the PreferenceScreen passed to performClick.
    screen.findPreference("iap_stars").performClick(screen.getPreferenceScreen());
    // Billing.purchase answers at once with isPurchased, which is false here. That yields this
    // toast, and the stars preference stays disabled.
    assertEquals("Stars was not bought", ShadowToast.getTextOfLatestToast());
    assertFalse(screen.findPreference("stars").isEnabled());

    // The purchased set is static and shared by every test in the JVM. The finally block removes
    // the entry again so later tests still see stars unbought.
    Billing.setPurchased("stars", true);
    try {
      // A fresh activity is built so its setup runs with stars already bought.
      screen = Robolectric.buildActivity(LiteIAPSettingsActivity.class).setup().get();
      assertTrue(screen.findPreference("stars").isEnabled());
      // Only the bought product's purchase entry disappears. The entry for another product, play
      // sounds, is still present.
      assertNull(screen.findPreference("iap_stars"));
      assertNotNull(screen.findPreference("iap_play_sounds"));
    } finally {
      Billing.setPurchased("stars", false);
    }
  }

  @Test
  public void thunderLiteOffersItsFullEditionAndTheNightSkyOnce() {
    Activity screen = Robolectric.buildActivity(GoogleLiteSettingsActivity.class).setup().get();
    // Setup alone starts the promo, and the intent is kept so it can build the dialog below.
    Intent promo = shadowOf(screen).getNextStartedActivity();
    assertEquals(CrossPromoActivity.class.getName(), promo.getComponent().getClassName());
    // The promo intent was already taken from the queue, so the next started intent is the one
    // from get_full.
    screen.findViewById(R.id.get_full).performClick();
    assertEquals("market://details?id=com.jalsavel.thunder.pro",
        shadowOf(screen).getNextStartedActivity().getDataString());

    CrossPromoActivity dialog = Robolectric.buildActivity(CrossPromoActivity.class, promo).setup().get();
    assertEquals("Night Sky", ((TextView) dialog.findViewById(R.id.promo_title)).getText().toString());
    dialog.findViewById(R.id.get_promo).performClick();
    assertEquals("market://details?id=com.jalsavel.nightsky.lite",
        shadowOf(dialog).getNextStartedActivity().getDataString());
    assertTrue(dialog.isFinishing());

    // A second screen starts no promo once the dialog's get link has been used.
    screen = Robolectric.buildActivity(GoogleLiteSettingsActivity.class).setup().get();
    assertNull(shadowOf(screen).getNextStartedActivity());
  }

  @Test
  public void noOnTheCrossPromotionMarksItShown() {
    // The market URI is null. The three strings and the drawable are real resources, and
    // "promo_key" is the value used to mark the promo shown.
    CrossPromoActivity.CrossPromoDialogInfo info = new CrossPromoActivity.CrossPromoDialogInfo(
        null, R.string.promo_nightsky_title, R.string.promo_nightsky_intro,
        R.string.promo_get, R.drawable.nightsky_promo, "promo_key");
    CrossPromoActivity dialog = Robolectric.buildActivity(CrossPromoActivity.class,
        new Intent().putExtra("info", Parcels.wrap(info))).setup().get();
    // Cleared so the assertion below sees only what the no button writes.
    dialog.getSharedPreferences("skyatdawn_settings", 0).edit().clear().commit();
    dialog.findViewById(R.id.get_promo).performClick();
    // With a null market URI, get_promo leaves the dialog open.
    assertFalse(dialog.isFinishing());
    dialog.findViewById(R.id.no_promo).performClick();
    // The mark is stored under its own value: key "promo_key" gets the value "promo_key".
    assertEquals("promo_key", dialog.getSharedPreferences("skyatdawn_settings", 0).getString("promo_key", null));
    assertTrue(dialog.isFinishing());
  }

  @Test
  public void theParcelWrappersReadBackWhatTheyWrite() {
    Parcel parcel = Parcel.obtain();
    // The numbers 1 to 4 fill the four int fields in constructor order. Only the drawable, 4, is
    // read back below, along with both strings.
    Parcels.wrap(new CrossPromoActivity.CrossPromoDialogInfo("uri", 1, 2, 3, 4, "shown"))
        .writeToParcel(parcel, 0);
    // The write left the position at the end, so it is rewound before reading.
    parcel.setDataPosition(0);
    CrossPromoActivity.CrossPromoDialogInfo info = Parcels.unwrap(
        CrossPromoActivity$CrossPromoDialogInfo$$Parcelable.CREATOR.createFromParcel(parcel));
    assertEquals("uri", info.marketUri);
    assertEquals(4, info.promoImageRes);
    assertEquals("shown", info.markShownValue);

    parcel = Parcel.obtain();
    // The arguments are the package name, the icon resource id and the time; all three are checked
    // after the round trip.
    new NotificationInfo$$Parcelable(new NotificationInfo("mail", 7, 99L)).writeToParcel(parcel, 0);
    parcel.setDataPosition(0);
    NotificationInfo read = NotificationInfo$$Parcelable.CREATOR.createFromParcel(parcel).getInfo();
    assertEquals("mail", read.packageName);
    assertEquals(7, read.iconResId);
    assertEquals(99L, read.when);
  }
}
