package com.jalsavel.skyatdawnlw.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.InputProcessor;
import com.jalsavel.skyatdawnlw.common.engine.config.SceneConfig;
import com.jalsavel.skyatdawnlw.common.engine.settings.BaseSettings;
import com.jalsavel.skyatdawnlw.common.render.SkyRenderer;
import com.jalsavel.skyatdawnlw.common.render.config.PreferenceKeys;
import com.jalsavel.skyatdawnlw.common.scene.config.options.TimeOfDay;
import com.jalsavel.skyatdawnlw.common.scene.config.theme.Theme;

import java.util.Calendar;

/**
 * The engine of a wallpaper or daydream. It loads its settings from one preferences file and
 * again on each change, lets its DayNightConfig fill the SceneConfig, and paints the sky of the
 * current TimeOfDay each frame.
 */
public class DayNightApplication implements ApplicationListener, InputProcessor,
    SharedPreferences.OnSharedPreferenceChangeListener {
  private final SharedPreferences preferences;
  private final DayNightConfig config;
  private final TimeOfDay timeOfDay;
  private final PreferenceKeys keys = new PreferenceKeys();
  private final SceneConfig sceneConfig;
  private final SkyRenderer skyRenderer;

  private DayNightApplication(Builder builder) {
    preferences = builder.context.getSharedPreferences(builder.settingsName, Context.MODE_PRIVATE);
    config = builder.config == null ? new DayNightConfig() : builder.config;
    timeOfDay = builder.timeOfDay;
    sceneConfig = new SceneConfig(keys, builder.settings == null ? keys : builder.settings);
    skyRenderer = new SkyRenderer(builder.theme);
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
    config.configureScene(sceneConfig);
  }

  @Override
  public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    loadSettings(key);
    if (config instanceof WallpaperEngineFactory) {
      ((WallpaperEngineFactory) config).onOptionChanged(keys);
    }
  }

  /**
   * The fixed sky of this engine, or the one the sky times give for now.
   */
  public TimeOfDay getSky() {
    if (timeOfDay != null) {
      return timeOfDay;
    }
    Calendar now = Calendar.getInstance();
    return keys.getSkyAt(now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE));
  }

  @Override
  public void create() {
    loadSettings(null);
    preferences.registerOnSharedPreferenceChangeListener(this);
  }

  @Override
  public void resize(int width, int height) {
  }

  @Override
  public void render() {
    skyRenderer.render(getSky());
  }

  @Override
  public void pause() {
  }

  @Override
  public void resume() {
  }

  @Override
  public void dispose() {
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
    return false;
  }

  @Override
  public boolean touchUp(int screenX, int screenY, int pointer, int button) {
    return false;
  }

  @Override
  public boolean touchDragged(int screenX, int screenY, int pointer) {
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

    public DayNightApplication build() {
      return new DayNightApplication(this);
    }
  }
}
