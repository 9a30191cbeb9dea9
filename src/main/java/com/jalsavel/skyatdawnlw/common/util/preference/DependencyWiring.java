/*
 * Keeps groups of preferences enabled or disabled according to whether a toggle preference is
 * checked. There is one path for framework preferences and one for the support library. Each
 * public entry point builds a listener that copies the two arrays into lists, registers itself as
 * the toggle's change listener and applies the toggle's current state at once. From then on, each
 * reported toggle change calls updateEnabled with the new value. Construction failures are logged
 * and swallowed, so callers never see an exception.
 */
package com.jalsavel.skyatdawnlw.common.util.preference;

import android.preference.Preference;
import android.preference.TwoStatePreference;

import java.util.ArrayList;

import logging.core.Logger;

/**
 * Dependency enabling wiring
 */
public class DependencyWiring {
    /**
     * Framework overload. Either array may be null and is then treated as empty. A null toggle or
     * a null array element makes the listener constructor throw, which is logged here and leaves
     * nothing wired.
     */
    public static void wireDependencies(
            android.preference.TwoStatePreference pref,
            android.preference.Preference[] preferencesToEnable,
            android.preference.Preference[] preferencesToDisable) {
        try {
            new FrameworkDependencyListener(pref, preferencesToEnable, preferencesToDisable);
        } catch (Exception e) {
            Logger.error(e, "Error wiring up enabling disabling preference");
        }
    }

    /**
     * Same contract as the framework overload, for support library preferences.
     */
    public static void wireDependencies(
            android.support.v7.preference.TwoStatePreference pref,
            android.support.v7.preference.Preference[] preferencesToEnable,
            android.support.v7.preference.Preference[] preferencesToDisable) {
        try {
            new SupportDependencyListener(pref, preferencesToEnable, preferencesToDisable);
        } catch (Exception e) {
            Logger.error(e, "Error wiring up enabling disabling preference");
        }
    }

    /**
     * Nothing stores the new instance; once registered, the toggle holds the only reference to it.
     */
    private static class FrameworkDependencyListener extends TogglePreferenceListener {
        private ArrayList<Preference> enabledPreferences = new ArrayList<android.preference.Preference>();
        private ArrayList<Preference> disabledPreferences = new ArrayList<android.preference.Preference>();

        public FrameworkDependencyListener(android.preference.TwoStatePreference pref,
                android.preference.Preference[] preferencesToEnable,
                android.preference.Preference[] preferencesToDisable) {
            if (pref == null) throw new NullPointerException("Checkbox cannot be null");

            if (preferencesToEnable != null) {
                for (android.preference.Preference preference : preferencesToEnable) {
                    if (preference == null) throw new NullPointerException("Missing preference to enable");
                    enabledPreferences.add(preference);
                }
            }
            if (preferencesToDisable != null) {
                for (android.preference.Preference preference : preferencesToDisable) {
                    if (preference == null) throw new NullPointerException("Missing preference to disable");
                    disabledPreferences.add(preference);
                }
            }

            // Registration comes only after every element has been checked, so a null in either
            // array throws before the toggle is touched. This call also replaces any change
            // listener the toggle already had.
            pref.setOnPreferenceChangeListener(this);
            // Syncs the dependents with the current state at once, since the listener fires only
            // on later changes.
            updateEnabled(pref.isChecked());
        }

        /**
         * With checked false the roles swap, so the items to enable are disabled and the items to
         * disable are enabled. A preference listed in both arrays always ends disabled because the
         * disable loop runs second: with checked true it is disabled through disabledPreferences,
         * and with checked false through enabledPreferences.
         */
        private void updateEnabled(boolean checked) {
            ArrayList<android.preference.Preference> preferencesToEnable = checked ? enabledPreferences : disabledPreferences;
            ArrayList<android.preference.Preference> preferencesToDisable = checked ? disabledPreferences : enabledPreferences;

            for (android.preference.Preference pref : preferencesToEnable) {
                pref.setEnabled(true);
            }
            for (android.preference.Preference pref : preferencesToDisable) {
                pref.setEnabled(false);
            }
        }

        @Override
        protected boolean onTwoStateChanged(TwoStatePreference preference, boolean newValue) {
            updateEnabled(newValue);
            return true; // accept the changed state
        }
    }

    /**
     * Support library twin of FrameworkDependencyListener, with the same null checks, registration
     * order and enable rules.
     */
    private static class SupportDependencyListener extends SupportTwoStateListener {
        private ArrayList<android.support.v7.preference.Preference> enabledPreferences = new ArrayList<android.support.v7.preference.Preference>();
        private ArrayList<android.support.v7.preference.Preference> disabledPreferences = new ArrayList<android.support.v7.preference.Preference>();

        public SupportDependencyListener(android.support.v7.preference.TwoStatePreference pref,
                                         android.support.v7.preference.Preference[] preferencesToEnable,
                                         android.support.v7.preference.Preference[] preferencesToDisable) {
            if (pref == null) throw new NullPointerException("Checkbox cannot be null");

            if (preferencesToEnable != null) {
                for (android.support.v7.preference.Preference preference : preferencesToEnable) {
                    if (preference == null) throw new NullPointerException("Missing preference to enable");
                    enabledPreferences.add(preference);
                }
            }
            if (preferencesToDisable != null) {
                for (android.support.v7.preference.Preference preference : preferencesToDisable) {
                    if (preference == null) throw new NullPointerException("Missing preference to disable");
                    disabledPreferences.add(preference);
                }
            }

            pref.setOnPreferenceChangeListener(this);
            updateEnabled(pref.isChecked());
        }

        private void updateEnabled(boolean checked) {
            ArrayList<android.support.v7.preference.Preference> preferencesToEnable = checked ? enabledPreferences : disabledPreferences;
            ArrayList<android.support.v7.preference.Preference> preferencesToDisable = checked ? disabledPreferences : enabledPreferences;

            for (android.support.v7.preference.Preference pref : preferencesToEnable) {
                pref.setEnabled(true);
            }
            for (android.support.v7.preference.Preference pref : preferencesToDisable) {
                pref.setEnabled(false);
            }
        }

        /**
         * Reached through SupportTwoStateListener.onPreferenceChange, which casts the raw new
         * value to Boolean. That call happens before the toggle stores the value.
         */
        @Override
        protected boolean onTwoStateChanged(android.support.v7.preference.TwoStatePreference preference, boolean newValue) {
            updateEnabled(newValue);
            return true; // accept the changed state
        }
    }
}
