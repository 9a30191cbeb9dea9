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

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts one component as Android would and prints what a user would see:
 * {@code mvn -q test -Dtest=Launch -Dlaunch=<class name>}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
  @Test
  public void launch() throws Exception {
    Class<?> type = Class.forName(System.getProperty("launch"));
    Activity activity = Robolectric.buildActivity(type.asSubclass(Activity.class)).setup().get();
    System.out.println("title: " + activity.getTitle());
    View root = activity.getWindow().getDecorView();
    printTexts(root);
    printStarted();
    System.out.println("finished: " + activity.isFinishing());
    screenshot(root, type.getSimpleName());
  }

  static void printStarted() {
    Application app = RuntimeEnvironment.getApplication();
    ShadowApplication shadow = shadowOf(app);
    for (Toast toast : shadow.getShownToasts()) {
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
    if (extras == null) return "{}";
    StringBuilder text = new StringBuilder("{");
    for (String key : extras.keySet()) text.append(' ').append(key).append('=').append(extras.get(key));
    return text.append(" }").toString();
  }

  private static void printTexts(View view) {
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
    int width = root.getWidth() > 0 ? root.getWidth() : 480;
    int height = root.getHeight() > 0 ? root.getHeight() : 800;
    if (root.getWidth() == 0) {
      root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
          View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
      root.layout(0, 0, width, height);
    }
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    File file = new File("target/launch/" + name + ".png");
    file.getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("screenshot: " + file);
  }
}
