/*
 * Loads the class named by the launch system property and brings it up under Robolectric, printing
 * lines a user-level reader can follow. Daydreams and wallpaper services are started through
 * GdxTestSupport, and any other class goes through the activity lifecycle. Activities and
 * daydreams print their visible texts and save a PNG screenshot under target/launch. Wallpapers
 * print their sky, every instance field of PreferenceKeys, and the last clear colour recorded by
 * the GL proxy.
 */
package com.jalsavel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.jalsavel.common.daydream.DayNightScreenSaver;
import com.jalsavel.skyatdawnlw.common.DayNightApplication;
import com.jalsavel.skyatdawnlw.common.WallpaperService;
import com.jalsavel.skyatdawnlw.common.render.config.PreferenceKeys;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts one activity, wallpaper service or daydream as Android would and prints what a user would see:
 * {@code mvn -q test -Dtest=Launch -Dlaunch=<class name>}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = "com.badlogic.gdx.backends.android",
    shadows = GdxTestSupport.ShadowAndroidGraphics.class)
public class Launch {
  @Test
  public void launch() throws Exception {
    // A missing property passes null to Class.forName, which throws, and an unknown name throws
    // ClassNotFoundException, so the test fails before anything starts.
    Class<?> type = Class.forName(System.getProperty("launch"));
    // Checked before the wallpaper test, so a class that is assignable to both types would be
    // launched as a daydream.
    if (DayNightScreenSaver.class.isAssignableFrom(type)) {
      launchDaydream(type.asSubclass(DayNightScreenSaver.class));
      return;
    }
    if (WallpaperService.class.isAssignableFrom(type)) {
      launchWallpaper(type.asSubclass(WallpaperService.class));
      return;
    }
    // Any other class is cast to Activity, and asSubclass throws ClassCastException for a class
    // that is not one; setup() runs the lifecycle up to a resumed, visible activity.
    Activity activity = Robolectric.buildActivity(type.asSubclass(Activity.class)).setup().get();
    System.out.println("title: " + activity.getTitle());
    View root = activity.getWindow().getDecorView();
    printTexts(root);
    printStarted();
    // True when the activity already called finish during setup.
    System.out.println("finished: " + activity.isFinishing());
    screenshot(root, type.getSimpleName());
  }

  private static void launchWallpaper(Class<? extends WallpaperService> type) throws Exception {
    DayNightApplication app = GdxTestSupport.startWallpaper(type);
    System.out.println("sky: " + app.getSky());
    PreferenceKeys keys = app.getPreferenceKeys();
    // getFields returns only public fields, inherited ones included; static constants are skipped
    // so only the per-instance option values of this engine print.
    for (Field field : PreferenceKeys.class.getFields()) {
      if (!Modifier.isStatic(field.getModifiers())) {
        Object value = field.get(keys);
        // Arrays go through arrayText because an array's own toString prints only its type and
        // hash.
        System.out.println("option: " + field.getName() + "="
            + (value != null && value.getClass().isArray() ? arrayText(value) : value));
      }
    }
    // Filled by the frames startWallpaper drew; alpha is recorded but not printed.
    float[] color = GdxTestSupport.clearColor;
    System.out.printf("sky colour painted: r=%.3f g=%.3f b=%.3f%n", color[0], color[1], color[2]);
  }

  private static void launchDaydream(Class<? extends DayNightScreenSaver> type) throws Exception {
    DayNightScreenSaver dream = Robolectric.buildService(type).create().get();
    DayNightApplication app = GdxTestSupport.startDaydream(dream);
    System.out.println("sky: " + app.getSky());
    // Reads the private fields scene and then renderer by name, so renaming either makes
    // ReflectionHelpers throw at run time.
    Object renderer = ReflectionHelpers.getField(ReflectionHelpers.getField(app, "scene"), "renderer");
    System.out.println("clock face: " + ReflectionHelpers.getField(renderer, "face"));
    System.out.println("interactive: " + dream.isInteractive());
    View root = dream.getWindow().getDecorView();
    // The ids come from the textual library's R; the calls that follow assume both views exist in
    // the daydream's layout.
    ViewGroup panel = dream.findViewById(com.jalsavel.lib.textual.R.id.notification_view);
    System.out.println("notification panel: "
        + (panel.getVisibility() == View.VISIBLE ? "shown, " + panel.getChildCount() + " views" : "hidden"));
    View battery = dream.findViewById(com.jalsavel.lib.textual.R.id.battery_view);
    System.out.println("battery view: " + (battery.getVisibility() == View.VISIBLE ? "shown" : "hidden"));
    printTexts(root);
    screenshot(root, type.getSimpleName());
  }

  private static String arrayText(Object array) {
    // Only boolean[] and int[] get their own branch; every other array goes through the Object[]
    // cast, which throws for any other primitive element type.
    if (array instanceof boolean[]) return Arrays.toString((boolean[]) array);
    return array instanceof int[] ? Arrays.toString((int[]) array) : Arrays.toString((Object[]) array);
  }

  /**
   * Prints every shown toast and then drains the started-activity queue; getNextStartedActivity
   * removes each intent it returns, so a second call prints no started lines.
   */
  static void printStarted() {
    Application app = RuntimeEnvironment.getApplication();
    ShadowApplication shadow = shadowOf(app);
    for (Toast toast : shadow.getShownToasts()) {
      // The toast's text is read from a private field of its shadow.
      Object text = ReflectionHelpers.getField(Shadow.extract(toast), "text");
      System.out.println("toast: " + text);
    }
    Intent intent;
    while ((intent = shadow.getNextStartedActivity()) != null) {
      System.out.println("started: action=" + intent.getAction() + " component="
          + intent.getComponent() + " data=" + intent.getData() + " extras=" + extras(intent));
    }
  }

  private static String extras(Intent intent) {
    Bundle extras = intent.getExtras();
    // An intent with no extras prints "{}"; one extra a=1 prints "{ a=1 }".
    if (extras == null) return "{}";
    StringBuilder text = new StringBuilder("{");
    for (String key : extras.keySet()) text.append(' ').append(key).append('=').append(extras.get(key));
    return text.append(" }").toString();
  }

  private static void printTexts(View view) {
    // A view that is INVISIBLE or GONE hides its whole subtree, and TextViews with empty text are
    // skipped; the walk is depth first in child order.
    if (view.getVisibility() != View.VISIBLE) return;
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      System.out.println("text: " + ((TextView) view).getText());
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
    }
  }

  static void screenshot(View root, String name) throws Exception {
    // A root that was never laid out is given 480 x 800; a root with a width but no height gets an
    // 800-pixel-tall bitmap without a new layout, since the measure below runs only when the width
    // is zero.
    int width = root.getWidth() > 0 ? root.getWidth() : 480;
    int height = root.getHeight() > 0 ? root.getHeight() : 800;
    if (root.getWidth() == 0) {
      root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
          View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
      root.layout(0, 0, width, height);
    }
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    // The relative path resolves against the working directory, and mkdirs creates target/launch
    // on first use.
    File file = new File("target/launch/" + name + ".png");
    file.getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("screenshot: " + file);
  }
}
