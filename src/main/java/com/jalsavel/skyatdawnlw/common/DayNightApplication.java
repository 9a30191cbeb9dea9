/*
 * A libGDX listener and input processor that runs a wallpaper or daydream. create loads
 * PreferenceKeys, plus any separate BaseSettings, from the named SharedPreferences, lets the
 * DayNightConfig adjust the SceneConfig, and listens for later changes. When a SceneFactory is
 * present, create also makes the battery source, AssetManager and SpriteBatch. The scene itself is
 * built on the first resize, so scene calls are guarded against null. render paints the sky first
 * and then the scene inside one batch. Instances come only from Builder.
 */
package com.jalsavel.skyatdawnlw.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.jalsavel.skyatdawnlw.common.engine.DisplayInfo;
import com.jalsavel.skyatdawnlw.common.engine.RenderContext;
import com.jalsavel.skyatdawnlw.common.engine.config.SceneConfig;
import com.jalsavel.skyatdawnlw.common.engine.settings.BaseSettings;
import com.jalsavel.skyatdawnlw.common.render.SkyRenderer;
import com.jalsavel.skyatdawnlw.common.render.assets.AssetLoaderBase;
import com.jalsavel.skyatdawnlw.common.render.config.PreferenceKeys;
import com.jalsavel.skyatdawnlw.common.render.scene.BaseScene;
import com.jalsavel.skyatdawnlw.common.render.scene.SceneFactory;
import com.jalsavel.skyatdawnlw.common.scene.config.options.TimeOfDay;
import com.jalsavel.skyatdawnlw.common.scene.config.theme.Theme;

import java.util.Calendar;

/**
 * The engine of a wallpaper or daydream. It loads its settings from one preferences file and
 * again on each change, lets its DayNightConfig fill the SceneConfig, and paints the sky of the
 * current TimeOfDay each frame; then it draws the scene its SceneFactory makes, and hands touches
 * to it.
 */
public class DayNightApplication implements ApplicationListener, InputProcessor,
    SharedPreferences.OnSharedPreferenceChangeListener {
  private final Context context;
  private final SharedPreferences preferences;
  private final DayNightConfig config;
  private final TimeOfDay timeOfDay;
  /**
   * Always loaded. When no separate settings are given, it also serves as the SceneConfig's
   * settings.
   */
  private final PreferenceKeys keys = new PreferenceKeys();
  private final SceneConfig sceneConfig;
  private final SkyRenderer skyRenderer;
  private final SceneFactory sceneFactory;
  private final AssetLoaderBase assetLoaderSetup;
  private final boolean wallpaper;
  private final boolean daydream;
  private final RenderContext renderContext = new RenderContext();
  private DisplayInfo displayInfo;
  private AssetManager assetManager;
  private SpriteBatch batch;
  private BaseScene scene;

  private DayNightApplication(Builder builder) {
    context = builder.context;
    preferences = builder.context.getSharedPreferences(builder.settingsName, Context.MODE_PRIVATE);
    // A null config falls back to a plain DayNightConfig, whose configureScene does nothing.
    config = builder.config == null ? new DayNightConfig() : builder.config;
    timeOfDay = builder.timeOfDay;
    // Without separate settings, keys doubles as the settings. loadSettings compares identity so
    // it does not load the same object twice.
    sceneConfig = new SceneConfig(keys, builder.settings == null ? keys : builder.settings);
    skyRenderer = new SkyRenderer(builder.theme);
    sceneFactory = builder.sceneFactory;
    assetLoaderSetup = builder.assetLoaderSetup;
    wallpaper = builder.wallpaper;
    daydream = builder.daydream;
  }

  public PreferenceKeys getPreferenceKeys() {
    return keys;
  }

  private void loadSettings(String key) {
    keys.loadPreferences(preferences, key);
    BaseSettings settings = sceneConfig.getSettings();
    if (settings != keys) {
      settings.loadPreferences(preferences, key);
    }
    // Runs after both loads, so whatever the config sets overrides the stored values.
    // WallpaperEngineFactory relies on this to force options such as pro features.
    config.configureScene(sceneConfig);
  }

  @Override
  public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    loadSettings(key);
    // Comes after loadSettings, so onOptionChanged sees keys already reloaded and configured.
    if (config instanceof WallpaperEngineFactory) {
      ((WallpaperEngineFactory) config).onOptionChanged(keys);
    }
  }

  /**
   * The fixed sky of this engine, or the one the sky times give for now.
   */
  public TimeOfDay getSky() {
    // A fixed TimeOfDay, such as Pro's NIGHT, always wins. Otherwise the minutes since midnight
    // pick the sky: 07:30 gives 7*60+30 = 450.
    if (timeOfDay != null) {
      return timeOfDay;
    }
    Calendar now = Calendar.getInstance();
    return keys.getSkyAt(now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE));
  }

  @Override
  public void create() {
    loadSettings(null);
    // The listener is registered only after the first full load, so change callbacks always start
    // from loaded keys.
    preferences.registerOnSharedPreferenceChangeListener(this);
    // Without a SceneFactory only the sky is drawn. The battery, asset manager and batch are never
    // made, and resize, render and dispose skip them.
    if (sceneFactory != null) {
      sceneConfig.battery = new BatterySource(context);
      assetManager = new AssetManager(new InternalFileHandleResolver());
      if (assetLoaderSetup != null) {
        assetLoaderSetup.registerLoaders(assetManager);
      }
      batch = new SpriteBatch();
    }
  }

  /**
   * The scene is made at the first size, since its layout needs one.
   */
  @Override
  public void resize(int width, int height) {
    renderContext.width = width;
    renderContext.height = height;
    if (sceneFactory == null) {
      return;
    }
    // Reset on every resize, so batch coordinates stay in pixels with the origin at the
    // bottom-left corner.
    batch.getProjectionMatrix().setToOrtho2D(0, 0, width, height);
    if (scene == null) {
      // The scene needs a size for its layout, so it waits for the first resize rather than being
      // built in create.
      displayInfo = new DisplayInfo(width, height);
      scene = sceneFactory.createScene(context, displayInfo, sceneConfig, assetManager, batch,
          renderContext, wallpaper, daydream);
    } else {
      // Updated in place because the scene was given this same DisplayInfo, so it sees the new
      // size without being rebuilt.
      displayInfo.width = width;
      displayInfo.height = height;
    }
  }

  @Override
  public void render() {
    skyRenderer.render(getSky());
    if (scene != null) {
      // Stamped once before drawing, so every part of the scene uses the same time for this frame.
      renderContext.timeMillis = System.currentTimeMillis();
      batch.begin();
      // getDeltaTime is the seconds since the previous frame, which drives animations and
      // transitions.
      scene.render(batch, renderContext, Gdx.graphics.getDeltaTime());
      batch.end();
    }
  }

  @Override
  public void pause() {
    if (scene != null) {
      scene.pause();
    }
  }

  @Override
  public void resume() {
  }

  @Override
  public void dispose() {
    // Unregistered first, so no settings change can arrive while the scene is being torn down.
    shutdown();
    if (scene != null) {
      scene.dispose();
      batch.dispose();
      assetManager.dispose();
      // Cleared so that a second dispose only unregisters again and frees nothing twice.
      scene = null;
    }
  }

  /**
   * Stops following the settings; the daydream calls it as it goes.
   */
  public void shutdown() {
    preferences.unregisterOnSharedPreferenceChangeListener(this);
  }

  @Override
  public boolean keyDown(int keycode) {
    return false;
  }

  @Override
  public boolean keyUp(int keycode) {
    return false;
  }

  @Override
  public boolean keyTyped(char character) {
    return false;
  }

  @Override
  public boolean touchDown(int screenX, int screenY, int pointer, int button) {
    if (scene != null) {
      scene.touchDown(screenX, screenY, pointer, button);
    }
    // Returns false even after forwarding, so the event is never reported as consumed.
    return false;
  }

  @Override
  public boolean touchUp(int screenX, int screenY, int pointer, int button) {
    if (scene != null) {
      scene.touchUp(screenX, screenY, pointer, button);
    }
    return false;
  }

  @Override
  public boolean touchDragged(int screenX, int screenY, int pointer) {
    if (scene != null) {
      scene.touchDragged(screenX, screenY, pointer);
    }
    return false;
  }

  @Override
  public boolean mouseMoved(int screenX, int screenY) {
    return false;
  }

  @Override
  public boolean scrolled(float amountX, float amountY) {
    return false;
  }

  public static class Builder {
    private final Context context;
    private final String settingsName;
    private final DayNightConfig config;
    private final Theme theme;
    private TimeOfDay timeOfDay;
    private BaseSettings settings;
    private SceneFactory sceneFactory;
    private AssetLoaderBase assetLoaderSetup;
    /**
     * Wallpaper is on unless cleared, and daydream is off unless set. Both are passed unchanged to
     * the SceneFactory.
     */
    private boolean wallpaper = true;
    private boolean daydream;

    public Builder(Context context, String settingsName, DayNightConfig config, Theme theme) {
      this.context = context;
      this.settingsName = settingsName;
      this.config = config;
      this.theme = theme;
    }

    public void setTimeOfDay(TimeOfDay timeOfDay) {
      this.timeOfDay = timeOfDay;
    }

    public void setSettings(BaseSettings settings) {
      this.settings = settings;
    }

    public void setSceneFactory(SceneFactory sceneFactory) {
      this.sceneFactory = sceneFactory;
    }

    public void setAssetLoaderSetup(AssetLoaderBase assetLoaderSetup) {
      this.assetLoaderSetup = assetLoaderSetup;
    }

    public void setWallpaper(boolean wallpaper) {
      this.wallpaper = wallpaper;
    }

    public void setDaydream(boolean daydream) {
      this.daydream = daydream;
    }

    public DayNightApplication build() {
      return new DayNightApplication(this);
    }
  }
}
