/*
 * Short-lived activity that, on creation, opens the system daydream settings, shows a success or
 * fallback toast, and closes itself.
 */
package com.jalsavel.common.daydream;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Toast;

import com.jalsavel.lib.textual.R;
import com.jalsavel.skyatdawnlw.common.Logger;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class DayDreamWelcomeActivity extends Activity {

  protected void launchDaydreamPicker(int successMsgResId, int errorMsgResId) {
    boolean showError = true;
    // Below JELLY_BEAN_MR1 the settings intent is never tried and only the error message appears.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
      showError = true;
    } else {
      try {
        Intent daydreamIntent = new Intent(Settings.ACTION_DREAM_SETTINGS);
        startActivity(daydreamIntent);
        Toast.makeText(this, successMsgResId, Toast.LENGTH_LONG).show();
        // Cleared only after the activity starts and the toast shows; any exception keeps the
        // error path.
        showError = false;
      } catch (Exception e) {
        Logger.error("Error starting chooser activity for daydream", e);
        showError = true;
      }
    }

    if (showError) {
      Toast.makeText(this, errorMsgResId, Toast.LENGTH_LONG).show();
    }
    // Runs on every path, so this activity never stays on screen.
    finish();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    launchDaydreamPicker(R.string.daydream_pick, R.string.daydream_pick_alt);
  }
}
