/*
 * Checks that opening TryMultiSkyActivity stores tmp_prompt_try_multi_sky as false in
 * skyatdawn_settings, and that its try and cancel buttons finish it with RESULT_OK or
 * RESULT_CANCELED.
 */
package com.jalsavel.daynight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;

import com.jalsavel.daynight.pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TryMultiSkyActivityTest {
  @Test
  public void tryMarksThePromptShownAndReturnsOk() {
    TryMultiSkyActivity activity = Robolectric.buildActivity(TryMultiSkyActivity.class).setup().get();
    SharedPreferences settings = activity.getSharedPreferences("skyatdawn_settings", 0);
    // contains together with a default of true proves the value was written as false, not merely
    // absent.
    assertTrue(settings.contains("tmp_prompt_try_multi_sky"));
    assertFalse(settings.getBoolean("tmp_prompt_try_multi_sky", true));

    activity.findViewById(R.id.try_multi_sky_try).performClick();
    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    assertTrue(activity.isFinishing());
  }

  @Test
  public void cancelReturnsCanceled() {
    TryMultiSkyActivity activity = Robolectric.buildActivity(TryMultiSkyActivity.class).setup().get();
    activity.findViewById(R.id.try_multi_sky_cancel).performClick();
    assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    assertTrue(activity.isFinishing());
  }
}
