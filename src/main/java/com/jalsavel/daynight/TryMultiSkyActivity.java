/*
 * Shows a prompt offering to try multiple sky times. It clears the prompt flag as soon as it is
 * created, and its try and cancel handlers finish with RESULT_OK or RESULT_CANCELED.
 */
package com.jalsavel.daynight;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.View;

import com.jalsavel.daynight.pro.R;
import com.jalsavel.skyatdawnlw.common.util.PrefUtils;

public class TryMultiSkyActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    getWindow().setFormat(PixelFormat.RGBA_8888);
    setContentView(R.layout.try_multisky_activity);

    // Mark prompt as shown so it isn't shown again.
    markPromptShown();
  }

  private void markPromptShown() {
    PrefUtils.setBoolean(this, "tmp_prompt_try_multi_sky", false);
  }

  public void onTryClicked(View view) {
    finishWithResult(true);
  }

  public void onCancelClicked(View view) {
    finishWithResult(false);
  }

  private void finishWithResult(boolean didTry) {
    // RESULT_OK only for try; the caller reads this code to decide whether to switch to multi sky
    // time.
    setResult(didTry ? RESULT_OK : RESULT_CANCELED);
    finish();
  }
}
