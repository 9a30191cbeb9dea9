/*
 * Reads a battery source on request, turns its reading into a whole-number level, and calls the
 * listener only when the level or the charging state differs from the last values seen.
 */
package com.jalsavel.common.daydream.scene;

import com.jalsavel.skyatdawnlw.common.BatterySource;

public class BatteryMonitor {
    public interface BatteryListener {
        void onBatteryChanged(boolean charging, int level);
    }

    private BatterySource battery;
    private BatteryListener listener;
    private volatile int level;
    private volatile boolean charging;

    public BatteryMonitor(BatterySource batterySource,
            BatteryListener listener) {
        battery = batterySource;
        this.listener = listener;
    }

    void notifyIfChanged() {
        // The reading is scaled by 100 and truncated, so 0.567 gives 56.
        int newLevel = (int) (battery.getLevel() * 100);
        boolean newCharging = battery.isCharging();

        // The fields start at 0 and false, so the first call notifies unless the reading is 0 and
        // not charging.
        if (newLevel != level || newCharging != charging) {
            level = newLevel;
            charging = newCharging;
            listener.onBatteryChanged(newCharging, newLevel);
        }
    }

}
