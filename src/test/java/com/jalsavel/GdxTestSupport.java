package com.jalsavel;

import android.content.Context;
import android.os.Looper;
import android.service.wallpaper.WallpaperService.Engine;
import android.view.Window;
import android.view.WindowManager;

import com.android.internal.policy.PhoneWindow;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplicationBase;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.backends.android.surfaceview.GLSurfaceView20;
import com.badlogic.gdx.backends.android.surfaceview.ResolutionStrategy;
import com.badlogic.gdx.graphics.GL20;
import com.jalsavel.skyatdawnlw.common.DayNightApplication;
import com.jalsavel.common.daydream.DayNightScreenSaver;
import com.jalsavel.skyatdawnlw.common.WallpaperService;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

/**
 * What libGDX needs under Robolectric, which has no EGL: the GL 2.0 check answers yes, and a GL20
 * stand-in reports shaders and programs as built and keeps the last clear colour.
 */
public class GdxTestSupport {
  @Implements(AndroidGraphics.class)
  public static class ShadowAndroidGraphics {
    @Implementation
    protected boolean checkGL20() {
      return true;
    }

    /** The daydream's view, without the GL thread that would reach for EGL. */
    @Implementation
    protected GLSurfaceView20 createGLSurfaceView(AndroidApplicationBase application,
        ResolutionStrategy resolutionStrategy) {
      return new GLSurfaceView20(application.getContext(), resolutionStrategy);
    }
  }

  /** The last colour given to glClearColor, as r, g, b, a. */
  public static final float[] clearColor = new float[4];

  public static GL20 gl() {
    return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] {GL20.class},
        (proxy, method, args) -> {
          String name = method.getName();
          if (name.equals("glClearColor")) {
            for (int i = 0; i < 4; i++) clearColor[i] = (Float) args[i];
          } else if ((name.equals("glGetShaderiv") || name.equals("glGetProgramiv"))
              && ((Integer) args[1] == GL20.GL_COMPILE_STATUS || (Integer) args[1] == GL20.GL_LINK_STATUS)) {
            ((IntBuffer) args[2]).put(0, 1);
          } else if (name.equals("glCreateShader") || name.equals("glCreateProgram")) {
            return 1;
          }
          Class<?> type = method.getReturnType();
          if (type == int.class) return 0;
          if (type == boolean.class) return false;
          if (type == float.class) return 0f;
          return type == String.class ? "" : null;
        });
  }

  /**
   * Starts a wallpaper service as Android would (create, engine, surface created and changed,
   * visible) and draws a few frames of the engine it built.
   */
  public static DayNightApplication startWallpaper(Class<? extends WallpaperService> type) {
    WallpaperService service = Robolectric.buildService(type).create().get();
    Engine engine = service.onCreateEngine();
    engine.onCreate(engine.getSurfaceHolder());
    engine.onSurfaceCreated(engine.getSurfaceHolder());
    engine.onSurfaceChanged(engine.getSurfaceHolder(), 1, 480, 800);
    engine.onVisibilityChanged(true);
    DayNightApplication app =
        (DayNightApplication) service.getLiveWallpaper().getApplicationListener();
    Gdx.gl = Gdx.gl20 = gl();
    app.create();
    app.resize(480, 800);
    for (int frame = 0; frame < 3; frame++) app.render();
    return app;
  }

  /**
   * Attaches a daydream to a window as Android would, keeping the test run's own handler of
   * uncaught exceptions, then starts its engine at 1080 x 1920 and draws until the clock settles.
   */
  public static DayNightApplication startDaydream(DayNightScreenSaver dream) {
    Window window = new PhoneWindow(dream);
    WindowManager windowManager = (WindowManager) dream.getSystemService(Context.WINDOW_SERVICE);
    window.setWindowManager(windowManager, null, null);
    window.setCallback(dream);
    ReflectionHelpers.setField(dream, "mWindow", window);
    Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
    // The panel breathes without end: frames run only as the clock moves, see settle().
    ShadowChoreographer.setPaused(true);
    windowManager.addView(window.getDecorView(), window.getAttributes());
    settle();
    Thread.setDefaultUncaughtExceptionHandler(handler);
    DayNightApplication app = (DayNightApplication) dream.getApplicationListener();
    Gdx.gl = Gdx.gl20 = gl();
    app.create();
    app.resize(1080, 1920);
    draw(app);
    return app;
  }

  /**
   * Runs the main looper for a few frames: each frame of the breathing panel holds back the
   * looper's other messages until the frame has run.
   */
  public static void settle() {
    Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
  }

  /** Draws enough frames for a clock face to load and fade in. */
  public static void draw(DayNightApplication app) {
    for (int frame = 0; frame < 100; frame++) app.render();
  }
}
