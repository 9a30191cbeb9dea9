/*
 * Opens CrossPromoActivity for an app unless its shown key is already stored in the shared
 * settings, and passes that key inside the Parceler-wrapped dialog info.
 */
package com.jalsavel.skyatdawnlw.common.promo;

import android.app.Activity;
import android.content.Intent;

import com.jalsavel.lib.textual.R;
import com.jalsavel.skyatdawnlw.common.activity.CrossPromoActivity;
import com.jalsavel.skyatdawnlw.common.activity.CrossPromoActivity.CrossPromoDialogInfo;
import com.jalsavel.skyatdawnlw.common.pref.AppPreferences;
import com.jalsavel.skyatdawnlw.common.util.PrefUtils;

import org.parceler.Parcels;

/**
 * The maker's apps that promote the night sky: each shows the cross-promotion once.
 */
public enum PromoApp {
  THUNDER;

  public static void setup(Activity activity, PromoApp app) {
    // THUNDER yields cross_promo_shown_thunder.
    String shownKey = "cross_promo_shown_" + app.name().toLowerCase();
    // Only the presence of the key is checked, so any stored value marks it as shown.
    if (activity.getSharedPreferences(PrefUtils.SETTINGS_NAME, Activity.MODE_PRIVATE)
        .contains(shownKey)) {
      return;
    }
    // Whatever app is passed, the dialog promotes the night sky free edition through the base
    // Google Play link.
    CrossPromoDialogInfo info = new CrossPromoDialogInfo(
        new AppPreferences().getNightSkyPrimaryText(), R.string.promo_nightsky_title,
        R.string.promo_nightsky_intro, R.string.promo_get,
        R.drawable.nightsky_promo, shownKey);
    activity.startActivity(new Intent(activity, CrossPromoActivity.class)
        .putExtra("info", Parcels.wrap(info)));
  }
}
