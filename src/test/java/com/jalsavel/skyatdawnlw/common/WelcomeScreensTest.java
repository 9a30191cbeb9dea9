/*
 * Checks that each edition's welcome activity asks the system to set that edition's own live
 * wallpaper, shows a toast and finishes. SCREENS pairs each welcome activity with the service it
 * must name. The loop builds each activity, reads the intent it started, and picks the expected
 * toast text by whether the activity's simple name starts with "Lite". The second test leaves only
 * the general live wallpaper chooser resolvable, so the welcome activity falls back to it with
 * different text.
 */
package com.jalsavel.skyatdawnlw.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import com.jalsavel.daynight.pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WelcomeScreensTest {
  /**
   * Each row is {welcome activity, wallpaper service}. The first entry must be an Activity
   * subclass, or asSubclass throws ClassCastException.
   */
  private static final Class<?>[][] SCREENS = {
      {com.jalsavel.daynight.pro.ProWelcomeActivity.class, com.jalsavel.daynight.pro.Pro.class},
      {com.jalsavel.sunset.lite.LiteWelcomeActivity.class, com.jalsavel.sunset.lite.Lite.class},
      {com.jalsavel.sunset.pro.ProWelcomeActivity.class, com.jalsavel.sunset.pro.Pro.class},
      {com.jalsavel.thunder.lite.LiteWelcomeActivity.class, com.jalsavel.thunder.lite.Lite.class},
      {com.jalsavel.thunder.pro.ProWelcomeActivity.class, com.jalsavel.thunder.pro.Pro.class},
      {com.jalsavel.noonsky.lite.LiteWelcomeActivity.class, com.jalsavel.noonsky.lite.Lite.class},
      {com.jalsavel.noonsky.pro.ProWelcomeActivity.class, com.jalsavel.noonsky.pro.Pro.class},
      {com.jalsavel.skyatdawnlw.lite.LiteWelcomeActivity.class, com.jalsavel.skyatdawnlw.lite.Lite.class},
      {com.jalsavel.skyatdawnlw.pro.ProWelcomeActivity.class, com.jalsavel.skyatdawnlw.pro.Pro.class},
      {com.jalsavel.nightsky.pro.ProWelcomeActivity.class, com.jalsavel.nightsky.pro.Pro.class},
  };

  @Test
  public void eachWelcomeOpensThePickerAtItsOwnService() {
    for (Class<?>[] screen : SCREENS) {
      Activity activity =
          Robolectric.buildActivity(screen[0].asSubclass(Activity.class)).setup().get();
      // getNextStartedActivity takes the intent off the shadow's queue, so each iteration reads
      // the intent its own activity started.
      Intent started = shadowOf(activity).getNextStartedActivity();
      assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, started.getAction());
      assertEquals(new ComponentName(activity, screen[1]),
          started.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
      // For example, LiteWelcomeActivity expects pick_lite and ProWelcomeActivity expects
      // pick_pro.
      boolean lite = screen[0].getSimpleName().startsWith("Lite");
      assertEquals(activity.getString(lite ? R.string.pick_lite : R.string.pick_pro),
          ShadowToast.getTextOfLatestToast());
      assertTrue(activity.isFinishing());
    }
  }

  @Test
  public void withoutThePickerTheChooserOpensWithTheOtherText() {
    // With checkActivities on, starting an intent that no activity resolves throws
    // ActivityNotFoundException. The change-wallpaper action has no handler here, so only the
    // chooser registered below can be started.
    shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    ResolveInfo chooser = new ResolveInfo();
    chooser.activityInfo = new ActivityInfo();
    // The package and name only give the chooser intent an activity to resolve to.
    chooser.activityInfo.packageName = "android";
    chooser.activityInfo.name = "Chooser";
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
        new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER), chooser);

    Activity activity =
        Robolectric.buildActivity(com.jalsavel.sunset.pro.ProWelcomeActivity.class).setup().get();
    assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER,
        shadowOf(activity).getNextStartedActivity().getAction());
    // The fallback uses pick_alt_pro rather than pick_pro.
    assertEquals(activity.getString(R.string.pick_alt_pro), ShadowToast.getTextOfLatestToast());
    assertTrue(activity.isFinishing());
  }
}
