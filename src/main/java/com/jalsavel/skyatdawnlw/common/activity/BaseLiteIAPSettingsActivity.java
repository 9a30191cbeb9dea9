/*
 * A free-edition settings screen where full features are unlocked by in-app purchase. onCreate
 * lets the base build the screen, optionally appends a preference that opens the full edition's
 * store link, and then has the subclass register its products. Each IapFeature either unlocks at
 * once when Billing reports its product bought, or disables the feature and adds a buy preference
 * that starts the purchase. A successful purchase unlocks the feature, and a failed one shows a
 * toast.
 */
package com.jalsavel.skyatdawnlw.common.activity;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceGroup;
import android.widget.Toast;

import com.jalsavel.lib.textual.R;
import com.jalsavel.skyatdawnlw.common.util.IntentHelper;

import billing.Billing;

/**
 * Settings screen of a free edition whose full features are bought one by one in the app.
 */
public abstract class BaseLiteIAPSettingsActivity extends BaseProSettingsActivity {

  /**
   * Subclasses return false to leave out the full-edition store entry.
   */
  protected boolean isPromoVisible() {
    return true;
  }

  /**
   * Makes an IapFeature for each product.
   */
  protected abstract void registerIapProducts();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (isPromoVisible()) {
      Preference promo = new Preference(this);
      promo.setTitle(R.string.get_full);
      promo.setOnPreferenceClickListener(clicked -> {
        IntentHelper.openMarket(this, getAppInfo().getQuaternaryText(this));
        return true;
      });
      getPreferenceScreen().addPreference(promo);
    }
    // Runs after the screen is built, because every IapFeature looks up its preferences by key.
    registerIapProducts();
  }

  /**
   * A feature preference that stays locked until its product is bought; until then its category
   * holds a preference that buys it.
   */
  protected class IapFeature {
    private final Preference feature;
    private final PreferenceGroup category;
    private final Preference buy;

    public IapFeature(String productId, String buyKey, String featureKey, String categoryKey) {
      // Both keys must name preferences on this screen, and categoryKey must name a
      // PreferenceGroup, or the constructor throws.
      feature = findPreference(featureKey);
      category = (PreferenceGroup) findPreference(categoryKey);
      buy = new Preference(BaseLiteIAPSettingsActivity.this);
      buy.setKey(buyKey);
      // The feature's own title is reused in the buy label and in the failure toast.
      buy.setTitle(getString(R.string.iap_unlock, feature.getTitle()));
      buy.setOnPreferenceClickListener(clicked -> {
        Billing.purchase(BaseLiteIAPSettingsActivity.this, productId, this::onPurchaseFinished);
        return true;
      });
      // Checked only here, when the screen is built. After that, only onPurchaseFinished changes
      // the lock.
      if (Billing.isPurchased(productId)) {
        unlock();
      } else {
        feature.setEnabled(false);
        category.addPreference(buy);
      }
    }

    private void onPurchaseFinished(String productId, boolean purchased) {
      if (purchased) {
        unlock();
      } else {
        Toast.makeText(BaseLiteIAPSettingsActivity.this,
            getString(R.string.iap_not_bought, feature.getTitle()),
            Toast.LENGTH_SHORT).show();
      }
    }

    private void unlock() {
      feature.setEnabled(true);
      // On the already-bought path the buy preference was never added, so there is nothing to
      // remove.
      category.removePreference(buy);
    }
  }
}
