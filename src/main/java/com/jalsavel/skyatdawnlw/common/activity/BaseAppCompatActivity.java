package com.jalsavel.skyatdawnlw.common.activity;

import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.jalsavel.lib.textual.R;
import com.jalsavel.skyatdawnlw.common.AppInfo;
import com.jalsavel.skyatdawnlw.common.pref.AppPreferences;
import com.jalsavel.skyatdawnlw.common.util.IntentHelper;

/**
 * Base of the free editions' screens: their AppInfo and store, and promotions of the full edition
 * that open its store link.
 */
public abstract class BaseAppCompatActivity extends AppCompatActivity {
  private final AppPreferences appPreferences = new AppPreferences();
  private final View.OnClickListener openFullVersion = view ->
      IntentHelper.openMarket(this, getAppInfo().getQuaternaryText(this));
  private long createdAt;

  protected abstract AppInfo getAppInfo();

  protected abstract boolean isFullVersion();

  /**
   * The store whose links the screen opens; Google Play unless a screen says otherwise.
   */
  protected AppPreferences getAppPreferences() {
    return appPreferences;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    createdAt = SystemClock.elapsedRealtime();
  }

  /**
   * This visit: the screen, its edition and how long it has been open.
   */
  protected String getSessionInfo() {
    return getClass().getSimpleName() + (isFullVersion() ? ", full" : ", free") + ", "
        + (SystemClock.elapsedRealtime() - createdAt) / 1000 + " s";
  }

  /**
   * The views with these ids open the full edition's store link.
   */
  protected void setPromoViewIds(int[] viewIds) {
    for (int viewId : viewIds) {
      findViewById(viewId).setOnClickListener(openFullVersion);
    }
  }

  /**
   * Adds these images to the get-pro page, each opening the full edition's store link.
   */
  protected void setupDynamicPromo(int[] imageResIds) {
    ViewGroup page = (ViewGroup) findViewById(R.id.promo_container);
    for (int imageResId : imageResIds) {
      ImageButton promo = new ImageButton(this);
      promo.setImageResource(imageResId);
      promo.setOnClickListener(openFullVersion);
      page.addView(promo);
    }
  }
}
