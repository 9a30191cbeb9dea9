/*
 * Holds the clock's user settings, loaded from SharedPreferences. loadPreferences reloads every
 * setting when pref is null and only the named one otherwise, after the base class has handled the
 * same call. The fields are volatile, so values written here are visible to other threads that
 * read them.
 */
package com.jalsavel.common.scene.settings;

import android.content.SharedPreferences;

import com.jalsavel.skyatdawnlw.common.engine.settings.BaseSettings;

public class ClockSettings extends BaseSettings
{
    public static enum SettingKey
    {
        clock_face,
        clock_parallax,
        daydream_gesture_exit,
        display_notification,
        display_battery_status,
    }

    public volatile ClockFaceType face = ClockFaceType.DEFAULT;
    public volatile boolean parallax = true;
    public volatile boolean batteryStatus = true;
    public volatile boolean notification = false;

    @Override
    public void loadPreferences(SharedPreferences preferences, String pref)
    {
        super.loadPreferences(preferences, pref);

        SettingKey key;
        if (pref == null)
            key = null;
        else
        {
            try
            {
                key = SettingKey.valueOf(pref);
            }
            catch (IllegalArgumentException e)
            {
                // A pref name that matches no SettingKey leaves these fields unchanged.
                return;
            }
        }

        // Each single-key branch returns right after its own setting, so daydream_gesture_exit,
        // which has no branch, changes nothing here.
        if (key == null || key == SettingKey.clock_face)
        {
            String value = preferences.getString(SettingKey.clock_face.name(), null);
            // A missing entry keeps the current face; a stored name matching no ClockFaceType
            // makes valueOf throw IllegalArgumentException.
            face = value == null ? face : ClockFaceType.valueOf(value);
            if (key != null) return;
        }

        if (key == null || key == SettingKey.clock_parallax)
        {
            parallax = preferences.getBoolean(SettingKey.clock_parallax.name(), parallax);
            if (key != null) return;
        }

        if (key == null || key == SettingKey.display_battery_status)
        {
            batteryStatus = preferences.getBoolean(SettingKey.display_battery_status.name(), batteryStatus);
            if (key != null) return;
        }

        if (key == null || key == SettingKey.display_notification)
        {
            notification = preferences.getBoolean(SettingKey.display_notification.name(), notification);
        }
    }

    @Override
    public boolean needsBatteryInfo()
    {
        // Battery info is needed if the base settings need it or the battery status display is on.
        return super.needsBatteryInfo() | batteryStatus;
    }
}
