package com.jalsavel.skyatdawnlw.common.activity;

import android.os.Bundle;

import com.jalsavel.lib.textual.R;

/**
 * One-page settings screen of a free edition, with a button to its full edition.
 */
public abstract class BaseLiteSettingsActivity extends BaseAppCompatActivity {
  protected abstract int getLayoutResId();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(getLayoutResId());
    setPromoViewIds(new int[] {R.id.get_full});
  }

  @Override
  protected boolean isFullVersion() {
    return false;
  }
}
