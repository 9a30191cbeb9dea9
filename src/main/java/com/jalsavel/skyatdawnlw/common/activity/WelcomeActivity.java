package com.jalsavel.skyatdawnlw.common.activity;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.Toast;

import com.jalsavel.skyatdawnlw.common.Logger;

/**
 * Opens the system wallpaper picker at an edition's service and finishes.
 */
public class WelcomeActivity extends Activity {

  /**
   * Shows pickText over the picker, or altText over the live wallpaper chooser where the picker
   * cannot be opened.
   */
  protected void setupWallpaperPicker(Class<?> service, int pickText, int altText) {
    Intent picker = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
    picker.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
        new ComponentName(this, service));
    int text = pickText;
    try {
      startActivity(picker);
    } catch (ActivityNotFoundException e) {
      text = altText;
      try {
        startActivity(new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER));
      } catch (ActivityNotFoundException chooserMissing) {
        Logger.error("Error starting the live wallpaper chooser", chooserMissing);
      }
    }
    Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    finish();
  }
}
