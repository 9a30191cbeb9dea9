/*
 * Checks DependencyWiring.wireDependencies for both framework and support-library preferences. The
 * first array is enabled while the checkbox is checked and the second while it is unchecked, both
 * right after wiring and after a change goes through the checkbox's change listener. A null entry
 * among the dependents leaves the checkbox with no listener.
 */
package com.jalsavel.skyatdawnlw.common.util.preference;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DependencyWiringTest {
  private final Context context = RuntimeEnvironment.getApplication();

  @Test
  public void frameworkDependentsFollowTheCheckBoxBothWays() {
    android.preference.CheckBoxPreference box = new android.preference.CheckBoxPreference(context);
    android.preference.Preference on = new android.preference.Preference(context);
    android.preference.Preference off = new android.preference.Preference(context);
    box.setChecked(true);
    // The box is checked before wiring, so the initial states come from its current value: on is
    // enabled and off is disabled.
    DependencyWiring.wireDependencies(box, new android.preference.Preference[] {on},
        new android.preference.Preference[] {off});
    assertTrue(on.isEnabled());
    assertFalse(off.isEnabled());

    // The listener returns true to accept the change. Calling it directly with false flips both
    // dependents without changing the box itself.
    assertTrue(box.getOnPreferenceChangeListener().onPreferenceChange(box, false));
    assertFalse(on.isEnabled());
    assertTrue(off.isEnabled());
  }

  @Test
  public void supportDependentsFollowTheCheckBoxAndAMissingOneWiresNothing() {
    android.support.v7.preference.CheckBoxPreference box =
        new android.support.v7.preference.CheckBoxPreference(context);
    android.support.v7.preference.Preference on = new android.support.v7.preference.Preference(context);
    android.support.v7.preference.Preference off = new android.support.v7.preference.Preference(context);
    // A new support checkbox is unchecked, so wiring leaves on disabled and off enabled.
    DependencyWiring.wireDependencies(box, new android.support.v7.preference.Preference[] {on},
        new android.support.v7.preference.Preference[] {off});
    assertFalse(on.isEnabled());
    assertTrue(off.isEnabled());
    // callChangeListener runs the wired listener and returns its result, which is true.
    assertTrue(box.callChangeListener(true));
    assertTrue(on.isEnabled());
    assertFalse(off.isEnabled());

    android.support.v7.preference.CheckBoxPreference other =
        new android.support.v7.preference.CheckBoxPreference(context);
    // With a null dependent, and a null array for the second group, nothing is wired, so no
    // listener is set.
    DependencyWiring.wireDependencies(other, new android.support.v7.preference.Preference[] {null}, null);
    assertTrue(other.getOnPreferenceChangeListener() == null);
  }
}
