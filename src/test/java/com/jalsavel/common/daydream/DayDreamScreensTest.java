/*
 * Exercises the two small daydream screens: the dimming activity, which reads a screenDimmed extra
 * to dim or finish, and the welcome activity, which sends the user to the system daydream settings
 * and says so in a toast.
 */
package com.jalsavel.common.daydream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import com.jalsavel.lib.textual.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DayDreamScreensTest {
  private static Intent dimIntent(boolean dimmed) {
    // An explicit intent, so each test starts the dimming activity directly with the state it
    // wants.
    return new Intent(RuntimeEnvironment.getApplication(), ScreenDimmingActivity.class)
        .putExtra("screenDimmed", dimmed);
  }

  @Test
  public void dimmingTakesAFifthOfTheSystemBrightnessAndFinishesWhenUndimmed() {
    // With system brightness 200 out of 255, the window is expected at 200 / 255 * 0.2, about
    // 0.157.
    Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(),
        Settings.System.SCREEN_BRIGHTNESS, 200);
    ActivityController<ScreenDimmingActivity> controller =
        Robolectric.buildActivity(ScreenDimmingActivity.class, dimIntent(true)).setup();
    Activity activity = controller.get();
    assertEquals(200 / 255f * 0.2f, activity.getWindow().getAttributes().screenBrightness, 1e-6);
    assertFalse(activity.isFinishing());

    // A new intent is read in place of the one that started it.
    controller.newIntent(dimIntent(false));
    // The undimmed intent ends the activity rather than restoring brightness in place.
    assertTrue(activity.isFinishing());
  }

  @Test
  public void welcomeOpensTheDaydreamSettingsWithAToastAndFinishes() {
    Activity activity = Robolectric.buildActivity(DayDreamWelcomeActivity.class).setup().get();
    // Returns null if nothing was started, which would fail the next line with a
    // NullPointerException.
    Intent started = shadowOf(activity).getNextStartedActivity();
    assertEquals("android.settings.DREAM_SETTINGS", started.getAction());
    assertEquals(activity.getString(R.string.daydream_pick), ShadowToast.getTextOfLatestToast());
    assertTrue(activity.isFinishing());
  }

  @Test
  public void welcomeShowsTheAlternativeWhenNoSettingsScreenAnswers() {
    // With activity checks on, Robolectric throws ActivityNotFoundException for an intent that no
    // activity resolves, so the settings intent fails and the alternative toast is expected.
    shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    Activity activity = Robolectric.buildActivity(DayDreamWelcomeActivity.class).setup().get();
    assertEquals(activity.getString(R.string.daydream_pick_alt), ShadowToast.getTextOfLatestToast());
    assertTrue(activity.isFinishing());
  }
}
