package com.jalsavel.skyatdawnlw.common.util.preference;

import android.preference.Preference;
import android.preference.TwoStatePreference;

/**
 * A listener for framework two state preferences, twin of {@link SupportTwoStateListener}.
 */
public abstract class TogglePreferenceListener implements Preference.OnPreferenceChangeListener {

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        return onTwoStateChanged((TwoStatePreference) preference, (Boolean) newValue);
    }

    /**
     * Returns whether the preference takes the new state.
     */
    protected abstract boolean onTwoStateChanged(TwoStatePreference preference, boolean newValue);
}
