package billing;

import android.app.Activity;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the app store's billing service, which is not rebuilt here: no product is bought,
 * and a purchase answers unpaid. Only a test's own call to setPurchased marks a product bought.
 */
public final class Billing {
  public interface PurchaseListener {
    void onPurchaseFinished(String productId, boolean purchased);
  }

  private static final Set<String> purchased = new HashSet<String>();

  public static boolean isPurchased(String productId) {
    return purchased.contains(productId);
  }

  public static void purchase(Activity activity, String productId, PurchaseListener listener) {
    listener.onPurchaseFinished(productId, isPurchased(productId));
  }

  /** For tests alone. */
  public static void setPurchased(String productId, boolean bought) {
    if (bought) {
      purchased.add(productId);
    } else {
      purchased.remove(productId);
    }
  }
}
