/*
 * Runs the day/night scene as a libGDX Android daydream. When attached to a window, it applies the
 * subclass's preference defaults, reads the shared "skydream_settings" file, inflates
 * daydream_layout and hides the system bars. It then shows the battery and notification views as
 * the settings say, builds the DayNightApplication engine once, and puts its view under a
 * sliding-up panel sized to 70% of the screen height. Subclasses provide the preferences resource
 * and the ad view, and setupAdView's result decides whether the panel can slide. Destruction shuts
 * the engine down and exits the process.
 */
package com.jalsavel.common.daydream;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.Display;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidDaydream;
import com.badlogic.gdx.input.GestureDetector;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.jalsavel.common.daydream.animation.FadeAnimator;
import com.jalsavel.common.daydream.assets.AssetLoaderSetup;
import com.jalsavel.common.daydream.scene.DaydreamSceneFactory;
import com.jalsavel.common.daydream.notification.BatteryView;
import com.jalsavel.common.daydream.notification.NotificationPanel;
import com.jalsavel.common.scene.settings.ClockSettings;
import com.jalsavel.lib.textual.R;
import com.jalsavel.skyatdawnlw.common.DayNightApplication;
import com.jalsavel.skyatdawnlw.common.DayNightConfig;
import com.jalsavel.skyatdawnlw.common.Logger;
import com.jalsavel.skyatdawnlw.common.display.DisplaySettings;
import com.jalsavel.skyatdawnlw.common.scene.config.theme.Theme;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
public abstract class DayNightScreenSaver extends AndroidDaydream {

  /**
   * Built lazily by createGameView, reused if already present, and shut down in onDestroy.
   */
  private DayNightApplication engine;

  private View createGameView(boolean enableTouch) {
    AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
    config.disableAudio = false;
    config.useAccelerometer = false;
    config.useCompass = false;
    config.useWakelock = false;
    // libGDX sleeps this many milliseconds after each touch event to limit event flooding.
    config.touchSleepTime = 16;

    // 16-bit depth buffer with 8 bits each for red, green and blue.
    config.depth = 16;
    config.b = 8;
    config.g = 8;
    config.r = 8;

    config.getTouchEventsForLiveWallpaper = true;

    DayNightConfig dayNightConfig = createConfig();
    // The theme is null when there is no config; the default config also returns null.
    Theme theme = dayNightConfig == null ? null : dayNightConfig.getTheme();
    if (engine == null) {
      DayNightApplication.Builder builder = new DayNightApplication.Builder(getApplicationContext(),
          getSettingsFileName(), dayNightConfig, theme);
      // batteryView must already be looked up, which onAttachedToWindow ensures by calling this
      // method after findViewById for it; otherwise this line throws.
      builder.setSceneFactory(new DaydreamSceneFactory(batteryView.getListener()));
      builder.setSettings(new ClockSettings());
      builder.setAssetLoaderSetup(new AssetLoaderSetup());
      builder.setWallpaper(false);
      builder.setDaydream(true);
      engine = builder.build();
    }

    // initializeForView sets up Gdx.input, so the input processor can only be installed after this
    // call.
    View engineView = initializeForView(engine, config);

    DisplaySettings.apply(getApplicationContext(), config);

    // Without interaction no input processor is installed, so the pinch-to-exit gesture exists
    // only in interactive mode.
    if (enableTouch) {
      InputMultiplexer inputMultiplexer = new InputMultiplexer();
      // The engine comes first, so it sees each event before the gesture detector; the multiplexer
      // stops at the first processor that reports the event handled.
      inputMultiplexer.addProcessor(engine);
      inputMultiplexer.addProcessor(
          new GestureDetector(new ZoomExitListener()));
      Gdx.input.setInputProcessor(inputMultiplexer);
    }

    return engineView;
  }

  private View gameView;
  private BatteryView batteryView;
  private NotificationPanel notificationPanel;
  private FadeAnimator notificationController;

  private Point getScreenSize() {
    Display display;
    Window w = getWindow();
    Point screenSize;
    // With no window the size is 0 by 0, which makes the panel height 0.
    if (w == null) {
      screenSize = new Point();
    } else {
      WindowManager wm = w.getWindowManager();

      display = wm.getDefaultDisplay();
      screenSize = new Point();
      display.getSize(screenSize);
    }
    return screenSize;
  }

  /**
   * The preferences XML whose defaults are written into the settings file on attach.
   */
  protected abstract int getPreferencesResId();

  /**
   * Returns whether the sliding panel should stay enabled; false disables the container.
   */
  protected abstract boolean setupAdView(ViewStub adViewStub);

  /**
   * Subclasses override this to supply their own scene config; the default turns off scene
   * effects.
   */
  protected DayNightConfig createConfig() {
    return new DefaultDayDreamSettings();
  }

  private void updatePanelHeight() {
    View panel = findViewById(R.id.slide_up_panel);
    Point screenSize = getScreenSize();
    // The panel takes 70% of the screen height, e.g. 1920 px tall gives (int)(1920 * 0.7) = 1344.
    int panelHeight = (int) (screenSize.y * 0.7f);
    SlidingUpPanelLayout.LayoutParams panelLayoutParams =
        (SlidingUpPanelLayout.LayoutParams) panel.getLayoutParams();
    panelLayoutParams.height = panelHeight;
  }

  private SharedPreferences getSettings() {
    String settingsFileName = getSettingsFileName();
    // The file name matches DayDreamPrefs.getSettingsName, so both classes share settings.
    return getSharedPreferences(settingsFileName, MODE_PRIVATE);
  }

  private String getSettingsFileName() {
    return "skydream_settings";
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();

    // Process-wide handler: an uncaught exception on any thread is logged and the process exits.
    Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
      @Override
      public void uncaughtException(Thread thread, Throwable throwable) {
        Logger.error("Uncaught exception", throwable);
        System.exit(0);
      }

    });

    Context appContext = getApplicationContext();
    if (appContext != null) {
      String settingsFileName = getSettingsFileName();
      int preferencesResId = getPreferencesResId();
      // With readAgain false, defaults are applied only once per file and never replace values the
      // user has set.
      PreferenceManager.setDefaultValues(appContext, settingsFileName, MODE_PRIVATE, preferencesResId, false);
    }

    Window window = getWindow();
    if (window != null) {
      SharedPreferences settings = getSettings();
      // Defaults to non-interactive, where the system ends the dream on any touch; interactive
      // mode keeps touches for the scene and the pinch gesture.
      boolean interactive = settings.getBoolean(ClockSettings.SettingKey.daydream_gesture_exit.name(), false);
      setInteractive(interactive);
      setFullscreen(true);

      setContentView(R.layout.daydream_layout);
      SlidingUpPanelLayout container =
          (SlidingUpPanelLayout) findViewById(R.id.daydream_container);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
        // Hide the system bars, with sticky immersive mode from API 19 on
        int bitMask = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
          bitMask |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        container.setSystemUiVisibility(bitMask);
        // The flags are set on both the container and the decor view.
        window.getDecorView().setSystemUiVisibility(bitMask);
      }

      batteryView = (BatteryView) findViewById(R.id.battery_view);
      boolean displayBattery = settings.getBoolean(ClockSettings.SettingKey.display_battery_status.name(), true);
      // Battery status shows unless the user has turned it off.
      batteryView.setVisible(displayBattery);

      notificationPanel = (NotificationPanel) findViewById(R.id.notification_view);
      boolean displayNotification = settings.getBoolean(ClockSettings.SettingKey.display_notification.name(), false);
      // INVISIBLE rather than GONE keeps the panel's layout space.
      notificationPanel.setVisibility(displayNotification ? View.VISIBLE : View.INVISIBLE);

      LinearLayout notificationContainer = (LinearLayout) findViewById(R.id.notification_container);
      notificationController = FadeAnimator.forView(notificationContainer);

      // Must follow the batteryView lookup, because the engine's scene factory takes the battery
      // listener.
      gameView = createGameView(interactive);
      gameView.setLayoutParams(new SlidingUpPanelLayout.LayoutParams(
          SlidingUpPanelLayout.LayoutParams.MATCH_PARENT, SlidingUpPanelLayout.LayoutParams.MATCH_PARENT));
      // Index 0 makes the game view the first child, which SlidingUpPanelLayout treats as the main
      // content behind the sliding panel.
      container.addView(gameView, 0);

      ViewStub adViewStub = (ViewStub) findViewById(R.id.ad_view);
      boolean panelEnabled = setupAdView(adViewStub);

      // Runs after the layout is inflated, because it looks up the panel view by id.
      updatePanelHeight();

      if (!panelEnabled) {
        container.setEnabled(false);
      }

      container.setPanelSlideListener(new PanelSlideHandler());
    }
  }

  // Pinching in to less than half the starting distance closes the daydream
  private class ZoomExitListener extends GestureDetector.GestureAdapter {

    @Override
    public boolean zoom(float initialDistance, float distance) {
      // The guard avoids dividing by zero. For example, 400 px shrinking to 180 px gives a ratio
      // of 0.45, which ends the daydream.
      if (initialDistance > 0) {
        float ratio = distance / initialDistance;
        if (ratio < 0.5f) {
          DayNightScreenSaver.this.finish();
        }
      }
      // Always reports the gesture unhandled.
      return false;
    }

  }

  /**
   * Passes collapse and expand events to the overridable hooks; the other panel events are
   * ignored.
   */
  private class PanelSlideHandler implements SlidingUpPanelLayout.PanelSlideListener {

    @Override
    public void onPanelCollapsed(View panel) {
      DayNightScreenSaver.this.onPanelCollapsed();
    }

    @Override
    public void onPanelSlide(View panel, float slideOffset) {

    }

    @Override
    public void onPanelExpanded(View panel) {
      DayNightScreenSaver.this.onPanelExpanded();
    }

    @Override
    public void onPanelAnchored(View panel) {

    }

    @Override
    public void onPanelHidden(View panel) {

    }

  }

  /**
   * Hook for subclasses; empty by default.
   */
  protected void onPanelExpanded() {
  }

  protected void onPanelCollapsed() {
  }

  @Override
  public void onConfigurationChanged(Configuration configuration) {
    // Screen height changes on rotation, so the 70% panel height is recomputed.
    updatePanelHeight();
    super.onConfigurationChanged(configuration);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (engine != null) {
      engine.shutdown();
    }
    // Exits the process after the engine shutdown; the shutdown happens only if the engine was
    // built.
    System.exit(0);
  }
}
