/*
 * Adds sky-time rules to the shared pro settings screen. After the base onCreate runs, three
 * helpers look up their preferences by key and throw if one is missing. One keeps exactly one of
 * the single and multi sky-time toggles on. Another rejects a multi sky time already used by a
 * slot, and the third refuses to turn off the last enabled slot. A RESULT_OK for request code 5
 * stores multi sky time with auto time on.
 */
package com.jalsavel.daynight;

import android.content.Intent;
import android.os.Bundle;
import android.preference.TwoStatePreference;
import android.widget.Toast;

import com.jalsavel.daynight.pro.R;
import com.jalsavel.skyatdawnlw.common.activity.BaseProSettingsActivity;
import com.jalsavel.skyatdawnlw.common.render.config.PreferenceKeys.PreferenceKey;
import com.jalsavel.skyatdawnlw.common.util.PrefUtils;
import com.jalsavel.skyatdawnlw.common.util.preference.TogglePreferenceListener;

import java.util.ArrayList;

/**
 * {@link android.app.Activity} for app-specific settings.
 */
public abstract class BaseDayNightSettingsActivity extends BaseProSettingsActivity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Runs before the helpers are built, since each helper constructor calls findPreference for
    // its keys and throws when one is not found.
    super.onCreate(savedInstanceState);

    // The helpers are not kept in fields; each stays reachable through the listener or validator
    // it registers on its preferences.
    new SingleChoiceListener(PreferenceKey.skytime_single.name(),
        PreferenceKey.skytime_multi.name());
    // Each of these time preferences gets this validator, so a new slot time is checked against
    // every slot, the edited one included.
    new TimeClashValidator("skytime_multi_early_dawn_time",
                           "skytime_multi_dawn_time",
                           "skytime_multi_afternoon_time",
                           "skytime_multi_evening_time",
                           "skytime_multi_night_time");
    // Each of these toggles must be a TwoStatePreference, since the constructor casts it.
    new AtLeastOneEnabledListener("skytime_multi_early_dawn_enabled",
                                  "skytime_multi_dawn_enabled",
                                  "skytime_multi_afternoon_enabled",
                                  "skytime_multi_evening_enabled",
                                  "skytime_multi_night_enabled");
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // On success, this switches from single to multi sky time and turns auto time on.
    if (requestCode == 5 && resultCode == RESULT_OK) {
      PrefUtils.setBoolean(this, PreferenceKey.skytime_single.name(), false);
      PrefUtils.setBoolean(this, PreferenceKey.skytime_multi.name(), true);
      PrefUtils.setBoolean(this, PreferenceKey.skytime_multi_auto_time.name(), true);

    }
  }

  /**
   * Refuses to uncheck the last checked toggle of its group; turning a toggle on always passes.
   */
  private class AtLeastOneEnabledListener extends TogglePreferenceListener {
    private ArrayList<TwoStatePreference> preferences = new ArrayList<TwoStatePreference>();

    public AtLeastOneEnabledListener(String... preferenceKeys) {
      for (String key : preferenceKeys) {
        TwoStatePreference pref = (TwoStatePreference) findPreference(key);
        if (pref == null) {
          throw new RuntimeException("Missing preference: " + key);
        }
        preferences.add(pref);
        pref.setOnPreferenceChangeListener(this);
      }
    }

    @Override
    protected boolean onTwoStateChanged(TwoStatePreference changedPref,
        boolean newValue) {
      if (!newValue) {
        // Counts checked toggles other than the changing one. With dawn and night on, turning
        // night off counts one and is allowed. With only dawn on, turning dawn off counts zero and
        // is refused.
        int countChecked = 0;
        for (TwoStatePreference pref : preferences) {
          if (pref.getKey() != null) {
            if (pref != changedPref && pref.isChecked()) {
              countChecked++;
            }
          }
        }
        if (countChecked == 0) {
          Toast.makeText(BaseDayNightSettingsActivity.this, R.string.sky_time_at_least_one,
              Toast.LENGTH_SHORT).show();
          // A false result refuses the change after a toast saying at least one slot must stay
          // enabled.
          return false;
        }
      }
      return true;
    }
  }

  /**
   * Listens to clicks on Skytime preferences and makes sure only one is checked at a time.
   */
  private class SingleChoiceListener extends TogglePreferenceListener {
    private ArrayList<TwoStatePreference> preferences = new ArrayList<TwoStatePreference>();

    public SingleChoiceListener(String... preferenceKeys) {
      // Records whether any toggle starts checked, so that a group with none checked gets its
      // first toggle turned on.
      boolean isAnyChecked = false;
      for (String key : preferenceKeys) {
        TwoStatePreference pref = (TwoStatePreference) findPreference(key);
        if (pref == null) {
          throw new RuntimeException("Missing preference: " + key);
        }
        if (pref.isChecked()) {
          isAnyChecked = true;
        }
        preferences.add(pref);
        pref.setOnPreferenceChangeListener(this);
      }

      // Make sure at least one is checked at the beginning.
      if (!isAnyChecked && !preferences.isEmpty()) {
        preferences.get(0).setChecked(true);
      }
    }

    @Override
    protected boolean onTwoStateChanged(TwoStatePreference changedPref,
        boolean newValue) {
      String changedKey = changedPref.getKey();
      if (!newValue) {
        // Turn the first other one on instead.
        for (TwoStatePreference pref : preferences) {
          String key = pref.getKey();
          // Keys are compared, not references. The first toggle with another key is checked and
          // the loop stops, so with two toggles, unchecking single checks multi.
          if (key != null && !key.equals(changedKey)) {
            pref.setChecked(true);
            return true;
          }
        }
      } else {
        // Turn all others off.
        for (TwoStatePreference pref : preferences) {
          String key = pref.getKey();
          // Unchecks every other checked toggle, which leaves the changed one as the only one on.
          if (key != null && !key.equals(changedKey) && pref.isChecked()) {
            pref.setChecked(false);
          }
        }
      }
      return true;
    }
  }

  /**
   * Used by SkyTimePreference before it stores a picked time; a non-null message blocks the
   * change.
   */
  private class TimeClashValidator extends PreferenceValidator {
    private ArrayList<SkyTimePreference> preferences = new ArrayList<SkyTimePreference>();

    public TimeClashValidator(String... preferenceKeys) {
      for (String key : preferenceKeys) {
        SkyTimePreference pref = (SkyTimePreference) findPreference(key);
        if (pref == null) {
          throw new RuntimeException("Missing preference: " + key);
        }
        pref.setClashValidator(this);
        preferences.add(pref);
      }
    }

    @Override
    public String validate(String value) {
      // Make sure none of the preferences are using this time.
      for (SkyTimePreference pref : preferences) {
        String time = pref.getTime();
        // Compares whole time strings. Picking 07:05 while any slot holds 07:05 clashes. This
        // includes the edited slot, so confirming its current time again also returns the message.
        if (value.equals(time)) {
          // Clashed.
          return getString(R.string.sky_time_clashed, value);
        }
      }
      // No slot holds this time, so the caller goes on to store it.
      return null;
    }
  }
}
