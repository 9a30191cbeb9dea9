package com.jalsavel.common.daydream;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import com.jalsavel.lib.textual.R;
import com.jalsavel.skyatdawnlw.common.Logger;

@TargetApi(18)
public class DayDreamWelcomeActivity extends Activity {

  /**
   * Opens the system daydream settings and finishes in every path. successMsgResId is shown when
   * the launch succeeds. errorMsgResId is shown below API 17 or when starting the activity throws.
   */
  protected void launchDaydreamPicker(int successMsgResId, int errorMsgResId) {
    boolean showNotFoundMsgResId = true;
    if (Build.VERSION.SDK_INT < 17) {
      showNotFoundMsgResId = true;
    } else {
      try {
        String ACTION_DREAM_SETTINGS = "android.settings.DREAM_SETTINGS";
        Intent daydreamIntent = new Intent(ACTION_DREAM_SETTINGS);
        startActivity(daydreamIntent);
        Toast.makeText(this, successMsgResId, Toast.LENGTH_LONG).show();
        showNotFoundMsgResId = false;
      } catch (Exception e) {
        Logger.error("Error starting chooser activity for daydream", e);
        showNotFoundMsgResId = true;
      }
    }

    if (showNotFoundMsgResId) {
      Toast.makeText(this, errorMsgResId, Toast.LENGTH_LONG).show();
    }
    // This activity has no UI of its own, so it closes right after the picker is launched or
    // fails.
    finish();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    launchDaydreamPicker(R.string.daydream_pick, R.string.daydream_pick_alt);
  }
}
