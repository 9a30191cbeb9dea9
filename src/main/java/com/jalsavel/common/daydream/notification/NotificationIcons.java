/*
 * Maps a battery percentage and charging state to a drawable resource id, using a table of
 * thresholds that runs in parallel to two icon tables.
 */
package com.jalsavel.common.daydream.notification;

import com.jalsavel.lib.textual.R;

public class NotificationIcons {
    /**
     * Exclusive upper bounds; index i selects entry i of both icon arrays. The final MAX_VALUE
     * guarantees that every level from 0 to 100 falls into some group.
     */
    private static final int[] levelThresholds = new int[] {
            10, 25, 40, 55, 70, 85, 94, Integer.MAX_VALUE
    };

    private static final int[] batteryIcons = new int[] {
            R.drawable.ic_battery_alert,
            R.drawable.ic_battery_20,
            R.drawable.ic_battery_30,
            R.drawable.ic_battery_50,
            R.drawable.ic_battery_60,
            R.drawable.ic_battery_80,
            R.drawable.ic_battery_90,
            R.drawable.ic_battery_full
    };

    private static final int[] chargingIcons = new int[] {
            R.drawable.ic_battery_alert,
            R.drawable.ic_battery_charging_20,
            R.drawable.ic_battery_charging_30,
            R.drawable.ic_battery_charging_50,
            R.drawable.ic_battery_charging_60,
            R.drawable.ic_battery_charging_80,
            R.drawable.ic_battery_charging_90,
            R.drawable.ic_battery_charging_full
    };
    
    /**
     * Example: level 50 fails the checks against 10, 25 and 40, then passes 50 < 55, so group 3
     * gives ic_battery_50, or ic_battery_charging_50 when charging. Level 94 reaches MAX_VALUE and
     * gets group 7, the full icon. Level 5 gets group 0, the alert icon, in both tables.
     */
    public static int iconForLevel(int level, boolean charging) {
        // Bounds are inclusive: 0 and 100 are accepted.
        if (level < 0 || level > 100) {
            throw new IllegalArgumentException("Battery level must be between 0 and 100");
        }
        
        int group = 0;
        for (int i = 0; i < levelThresholds.length; i++) {
            if (level < levelThresholds[i]) {
                group = i;
                break;
            }
        }

        return charging ? chargingIcons[group] : batteryIcons[group];
    }
    
}
