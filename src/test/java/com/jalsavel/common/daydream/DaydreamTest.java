/*
 * Starts SkyDreamPro through GdxTestSupport.startDaydream and checks that the values in
 * skydream_settings shape it: which panels show, whether it is interactive, which clock face is
 * drawn and what text that face holds. Further tests feed a battery broadcast and posted
 * notifications and check the panels follow them. The clock assertions reach private fields by
 * name through field and clockAt, and set the time directly so no result depends on the real
 * clock. Settings are committed before starting, and a face changed afterwards is followed by
 * GdxTestSupport.draw before it is checked.
 */
package com.jalsavel.common.daydream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.BatteryManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.badlogic.gdx.backends.android.surfaceview.GLSurfaceView20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.jalsavel.GdxTestSupport;
import com.jalsavel.common.daydream.notification.NotificationListener;
import com.jalsavel.common.scene.settings.ClockFaceType;
import com.jalsavel.common.scene.text.AnimatedChar;
import com.jalsavel.daynight.pro.R;
import com.jalsavel.daynight.pro.SkyDreamPro;
import com.jalsavel.skyatdawnlw.common.DayNightApplication;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.badlogic.gdx.backends.android",
    shadows = GdxTestSupport.ShadowAndroidGraphics.class)
public class DaydreamTest {
  private SkyDreamPro dream;
  private SharedPreferences settings;

  @Before
  public void setUp() {
    // Only created here; attaching the window and starting the engine is left to startDaydream in
    // each test.
    dream = Robolectric.buildService(SkyDreamPro.class).create().get();
    // The daydream keeps its own settings file, separate from the skyatdawn_settings file the
    // wallpapers share; mode 0 is MODE_PRIVATE.
    settings = RuntimeEnvironment.getApplication().getSharedPreferences("skydream_settings", 0);
  }

  private static Object field(Object owner, String... path) {
    // Each name is read from the value the previous one returned, so field(app, "scene",
    // "renderer", "face") reads app.scene.renderer.face.
    for (String name : path) owner = ReflectionHelpers.getField(owner, name);
    return owner;
  }

  /** The clock asset of the face now shown, after it has been given the time. */
  private static Object clockAt(DayNightApplication app, String assetField, Calendar time) {
    Object asset = field(app, "scene", "renderer", "layer", assetField);
    // Calling updateTime directly fixes the clock's text to the given time.
    ReflectionHelpers.callInstanceMethod(asset, "updateTime", ClassParameter.from(Calendar.class, time));
    return asset;
  }

  private static String glyphs(Object text) {
    StringBuilder joined = new StringBuilder();
    // Joins the text of each animated glyph in order, so glyphs holding 1, 2, :, 0 and 5 give
    // "12:05".
    for (AnimatedChar glyph : (AnimatedChar[]) field(text, "glyphs")) joined.append(glyph.getText());
    return joined.toString();
  }

  private static Calendar time(int hour, int minute) {
    Calendar time = Calendar.getInstance();
    // Only the named fields are set; seconds and milliseconds keep the current clock's values,
    // which minute-level assertions do not read.
    time.set(2026, Calendar.DECEMBER, 16, hour, minute);
    return time;
  }

  @Test
  public void attachesItsEngineAndPanelsAsTheSettingsSay() {
    // commit writes synchronously, so the values are in place when startDaydream attaches the
    // window.
    settings.edit().putBoolean("display_battery_status", false)
        .putBoolean("display_notification", true).putBoolean("daydream_gesture_exit", true).commit();
    GdxTestSupport.startDaydream(dream);
    ViewGroup container = dream.findViewById(R.id.daydream_container);
    // The first child of the container is the GL view that ShadowAndroidGraphics builds without a
    // GL thread.
    assertTrue(container.getChildAt(0) instanceof GLSurfaceView20);
    // A disabled battery view is expected INVISIBLE rather than GONE.
    assertEquals(View.INVISIBLE, dream.findViewById(R.id.battery_view).getVisibility());
    assertEquals(View.VISIBLE, dream.findViewById(R.id.notification_view).getVisibility());
    assertTrue(dream.isInteractive());
    assertTrue(dream.isFullscreen());
  }

  @Test
  public void withoutGestureExitTheDaydreamIsNotInteractive() {
    // Nothing is written first, so this covers the defaults: no gesture exit and no notification
    // panel.
    GdxTestSupport.startDaydream(dream);
    assertFalse(dream.isInteractive());
    assertEquals(View.INVISIBLE, dream.findViewById(R.id.notification_view).getVisibility());
  }

  @Test
  public void drawsTheDigitalClockByDefaultWithTheTimeAndDate() {
    DayNightApplication app = GdxTestSupport.startDaydream(dream);
    // Shown as DIGIT12 by default, the 12-hour face: 00:05 reads 12:05 AM and 21:40 reads 09:40
    // PM, keeping the leading zero.
    assertEquals(ClockFaceType.DIGIT12, field(app, "scene", "renderer", "face"));
    Object clock = clockAt(app, "clockLayer", time(0, 5));
    assertEquals("12:05", glyphs(field(clock, "timeText")));
    assertEquals("AM", ((AnimatedChar) field(clock, "ampmText")).getText());
    assertEquals("16", glyphs(field(clock, "dayText")));
    assertEquals("December", ((AnimatedChar) field(clock, "monthText")).getText());
    assertEquals("Wednesday", glyphs(field(clock, "weekdayText")));
    clock = clockAt(app, "clockLayer", time(21, 40));
    assertEquals("09:40", glyphs(field(clock, "timeText")));
    assertEquals("PM", ((AnimatedChar) field(clock, "ampmText")).getText());
  }

  @Test
  public void drawingAChangedTimeLeavesTheFontColourForLaterGlyphs() {
    DayNightApplication app = GdxTestSupport.startDaydream(dream);
    Object clock = clockAt(app, "clockLayer", time(21, 40));
    app.render();
    // After a frame with the new time, the time font is left at alpha 0.6 for later glyphs.
    assertEquals(0.6f, ((BitmapFont) field(clock, "timeFont")).getColor().a, 1e-6f);
  }

  @Test
  public void switchesToTheWordClockWhoseTapsShowTheDate() {
    settings.edit().putBoolean("daydream_gesture_exit", true).commit();
    DayNightApplication app = GdxTestSupport.startDaydream(dream);
    // The face is changed after start, and the frames from draw are needed before the renderer
    // shows PEBBLE.
    settings.edit().putString("clock_face", "PEBBLE").commit();
    GdxTestSupport.draw(app);
    assertEquals(ClockFaceType.PEBBLE, field(app, "scene", "renderer", "face"));

    Object clock = clockAt(app, "clock", time(22, 42));
    // At 22:42 the word clock spells the 12-hour hour and the minute in words; at 1:00 the minute
    // line reads "o'clock".
    assertEquals("ten", field(clock, "hourText", "text"));
    assertEquals("forty two", field(clock, "minuteText", "text"));
    clock = clockAt(app, "clock", time(12, 30));
    assertEquals("twelve", field(clock, "hourText", "text"));
    assertEquals("thirty", field(clock, "minuteText", "text"));
    clock = clockAt(app, "clock", time(1, 0));
    assertEquals("o'clock", field(clock, "minuteText", "text"));

    // Three taps at (500, 900) with pointer 0 and button 0 turn the same asset from time to date,
    // lower-cased.
    for (int tap = 0; tap < 3; tap++) app.touchDown(500, 900, 0, 0);
    assertEquals("wednesday", field(clock, "hourText", "text"));
    assertEquals("december 16", field(clock, "minuteText", "text"));

    settings.edit().putString("clock_face", "NONE").commit();
    GdxTestSupport.draw(app);
    assertEquals(ClockFaceType.NONE, field(app, "scene", "renderer", "face"));
  }

  @Test
  public void theBatteryViewFollowsTheBattery() {
    DayNightApplication app = GdxTestSupport.startDaydream(dream);
    // Level 42 of scale 100 gives "42%", and charging at that level picks the half-full charging
    // icon.
    RuntimeEnvironment.getApplication().sendStickyBroadcast(
        new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 42)
            .putExtra(BatteryManager.EXTRA_SCALE, 100)
            .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING));
    // The first settle delivers the broadcast on the main looper, the frame runs, and the second
    // settle runs whatever that frame left queued before the views are read.
    GdxTestSupport.settle();
    app.render();
    GdxTestSupport.settle();
    assertEquals("42%", ((TextView) dream.findViewById(R.id.battery_text)).getText().toString());
    assertEquals(R.drawable.ic_battery_charging_50,
        shadowOf(((ImageView) dream.findViewById(R.id.battery_icon)).getDrawable())
            .getCreatedFromResId());
    // No battery setting is written, so the view is shown by default.
    assertEquals(View.VISIBLE, dream.findViewById(R.id.battery_view).getVisibility());
  }

  @Test
  public void aPostedNotificationReachesThePanelAsAnIcon() {
    settings.edit().putBoolean("display_notification", true).commit();
    GdxTestSupport.startDaydream(dream);
    // A separate listener service whose shadow holds the active notifications the daydream will
    // show.
    NotificationListener listener = Robolectric.buildService(NotificationListener.class).create().get();
    Notification notification = new Notification.Builder(listener, "mail").setWhen(2)
        .setSmallIcon(R.drawable.ic_battery_full).build();
    shadowOf(listener).addActiveNotification(dream.getPackageName(), 1, notification);
    // An icon that cannot be found is skipped, and the icons after it are still shown.
    Notification noIcon = new Notification.Builder(listener, "chat").setWhen(1).build();
    shadowOf(listener).addActiveNotification(dream.getPackageName(), 2, noIcon);
    // The posted notification is null, so the panel can only be filled from the active
    // notifications added above.
    listener.onNotificationPosted(null);
    GdxTestSupport.settle();
    ViewGroup panel = dream.findViewById(R.id.notification_view);
    // Two notifications were added but only the one with a small icon yields a view.
    assertEquals(1, panel.getChildCount());
    assertEquals(R.drawable.ic_battery_full,
        shadowOf(((ImageView) panel.getChildAt(0)).getDrawable()).getCreatedFromResId());
  }
}
