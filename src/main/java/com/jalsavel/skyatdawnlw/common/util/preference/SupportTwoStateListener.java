package com.jalsavel.skyatdawnlw.common.util.preference;

import android.support.v7.preference.Preference;
import android.support.v7.preference.TwoStatePreference;

/**
 * A listener for two state preferences.
 * Subclass must implement {@link #onTwoStateChanged(TwoStatePreference, boolean)}
 */
public abstract class SupportTwoStateListener implements Preference.OnPreferenceChangeListener {

    /**
     * Final so subclasses handle only the typed callback, whose return value decides whether the
     * change is kept.
     */
    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        // A non-two-state preference or a non-Boolean value fails here with ClassCastException.
        return onTwoStateChanged((TwoStatePreference) preference, (Boolean) newValue);
    }

    /**
     * Method called when two state changes.
     */
    protected abstract boolean onTwoStateChanged(TwoStatePreference preference, boolean newValue);
}
