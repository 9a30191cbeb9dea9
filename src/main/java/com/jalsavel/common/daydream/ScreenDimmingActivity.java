/*
 * Dims its own window to a fifth of the system brightness when started with "screenDimmed" true,
 * and finishes otherwise. Each new intent reapplies the check.
 */
package com.jalsavel.common.daydream;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.WindowManager;

import com.jalsavel.skyatdawnlw.common.Logger;

public class ScreenDimmingActivity extends Activity {

  private void applyDimming() {
    Intent intent = getIntent();
    // With no intent nothing happens and the activity stays open.
    if (intent != null) {
      boolean screenDimmed = intent.getBooleanExtra("screenDimmed", false);
      if (screenDimmed) {
        // Dim to a fifth of the system brightness
        float brightness;
        try {
          int systemBrightness = Settings.System.getInt(getContentResolver(),
              Settings.System.SCREEN_BRIGHTNESS);
          // Maps the 0–255 system value to 0–1, e.g. 200 gives 0.784, then times 0.2 gives about
          // 0.157.
          brightness = systemBrightness / 255.0f;
          if (brightness < 0 || brightness > 1) {
            // Values outside 0–1 fall back to 0 before the scaling.
            brightness = 0;
          }
          brightness *= 0.2f;
        } catch (Settings.SettingNotFoundException e) {
          // A missing brightness setting also falls back to 0.
          brightness = 0;
          Logger.error("Cannot get screen brightness settings", e);
        }

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.screenBrightness = brightness;
        params.flags |= WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN;
        getWindow().setAttributes(params);
      } else {
        finish();
      }
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    applyDimming();
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Replaces the stored intent so that getIntent inside applyDimming sees the new extras.
    setIntent(intent);
    applyDimming();
  }

}
