/*
 * Registers itself for the sticky battery-changed broadcast. The intent returned by registration
 * is parsed at once, so level and charging hold real values before the first broadcast arrives.
 * Both fields are volatile, so readers on other threads see the latest broadcast.
 */
package com.jalsavel.skyatdawnlw.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/**
 * The battery's charge and charger, kept up to date from the system's battery broadcasts.
 */
public class BatterySource extends BroadcastReceiver {
  private volatile float level;
  private volatile boolean charging;

  public BatterySource(Context context) {
    // Registered on the application context, so the receiver is not tied to the lifetime of the
    // context passed in.
    Intent status = context.getApplicationContext()
        .registerReceiver(this, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    if (status != null) {
      onReceive(context, status);
    }
  }

  @Override
  public void onReceive(Context context, Intent status) {
    // Charge is EXTRA_LEVEL divided by EXTRA_SCALE, so 45 on a scale of 100 gives 0.45. If the
    // extras are missing, the defaults 0 and 100 give 0.
    level = status.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
        / (float) status.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
    int state = status.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
    // A full battery counts as charging as well.
    charging = state == BatteryManager.BATTERY_STATUS_CHARGING
        || state == BatteryManager.BATTERY_STATUS_FULL;
  }

  /**
   * From 0 to 1.
   */
  public float getLevel() {
    return level;
  }

  public boolean isCharging() {
    return charging;
  }
}
