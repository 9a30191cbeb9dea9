/*
 * Starts each wallpaper edition's real service under Robolectric and checks the sky it paints and
 * the configuration its application reports. Most tests go through start. It asserts the TimeOfDay
 * the app chose and that the engine's clear color equals the default theme's color for that sky,
 * then returns the PreferenceKeys so the test can check the flags that set that edition apart.
 * Settings written on start are read back from the "skyatdawn_settings" shared preferences.
 */
package com.jalsavel.skyatdawnlw.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.badlogic.gdx.graphics.Color;
import com.jalsavel.GdxTestSupport;
import com.jalsavel.skyatdawnlw.common.render.config.PreferenceKeys;
import com.jalsavel.skyatdawnlw.common.render.config.values.LightningDetail;
import com.jalsavel.skyatdawnlw.common.render.config.values.RenderBlend;
import com.jalsavel.skyatdawnlw.common.render.config.values.RenderMode;
import com.jalsavel.skyatdawnlw.common.render.config.values.RenderQuality;
import com.jalsavel.skyatdawnlw.common.render.config.values.RenderStyle;
import com.jalsavel.skyatdawnlw.common.render.config.values.SkyMode;
import com.jalsavel.skyatdawnlw.common.scene.config.options.TimeOfDay;
import com.jalsavel.skyatdawnlw.common.scene.config.theme.Theme;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * instrumentedPackages makes Robolectric instrument the backend package, so the GdxTestSupport
 * ShadowAndroidGraphics shadow can take the place of the backend's graphics class while the
 * service starts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.badlogic.gdx.backends.android",
    shadows = GdxTestSupport.ShadowAndroidGraphics.class)
public class WallpaperEditionsTest {
  /** Starts the edition's real service and checks that its engine painted the expected sky. */
  private static PreferenceKeys start(Class<? extends WallpaperService> type, TimeOfDay sky) {
    // The sky, the clear color and the keys are all read after this call, so every check reflects
    // the state the started service left behind.
    DayNightApplication app = GdxTestSupport.startWallpaper(type);
    assertEquals(sky, app.getSky());
    Color color = Theme.DEFAULT.getSkyColor(sky);
    // The comparison is per channel with a tolerance of 1e-6. Alpha is expected to be exactly 1,
    // fully opaque, whatever alpha the theme color itself holds.
    assertArrayEquals(new float[] {color.r, color.g, color.b, 1f}, GdxTestSupport.clearColor, 1e-6f);
    return app.getPreferenceKeys();
  }

  /**
   * Mode 0 is MODE_PRIVATE. The file name must match the one the editions write, or every lookup
   * returns the default passed to it.
   */
  private static SharedPreferences settings() {
    return RuntimeEnvironment.getApplication().getSharedPreferences("skyatdawn_settings", 0);
  }

  @Test
  public void dayNightProFollowsTheSkyTimesWithProOptions() {
    // This edition bypasses start because no fixed TimeOfDay is expected. The sky is taken from
    // the app itself, and only the blue channel of the clear color is compared against that sky's
    // theme color.
    DayNightApplication app = GdxTestSupport.startWallpaper(com.jalsavel.daynight.pro.Pro.class);
    PreferenceKeys keys = app.getPreferenceKeys();
    assertTrue(keys.proFeaturesEnabled && keys.extraProFeaturesEnabled);
    // The defaults of preferences_daynight were written on start.
    assertTrue(settings().getBoolean("skytime_single", false));
    Color color = Theme.DEFAULT.getSkyColor(app.getSky());
    assertEquals(color.b, GdxTestSupport.clearColor[2], 1e-6f);
  }

  @Test
  public void sunsetLiteIsAPlainEvening() {
    PreferenceKeys keys = start(com.jalsavel.sunset.lite.Lite.class, TimeOfDay.EVENING);
    assertEquals(SkyMode.STATIC_EVENING, keys.skyMode);
    assertEquals(RenderStyle.LITE, keys.renderStyle);
    // The three flags are OR-ed, so any single one being true fails the assertion.
    assertFalse(keys.showStars || keys.showClouds || keys.enableOverlay);
    assertTrue(keys.enableGlow);
  }

  @Test
  public void sunsetProShowsSunGlow() {
    PreferenceKeys keys = start(com.jalsavel.sunset.pro.Pro.class, TimeOfDay.EVENING);
    assertEquals(SkyMode.STATIC_EVENING, keys.skyMode);
    // A null render style, against LITE for the Lite edition, shows that the pro edition leaves
    // this key unset.
    assertNull(keys.renderStyle);
    assertTrue(keys.showSunGlow);
    assertFalse(keys.showMoonGlow);
  }

  @Test
  public void thunderLiteIsABasicStorm() {
    // The storm editions expect the DAWN sky color even though their sky mode is THUNDER.
    PreferenceKeys keys = start(com.jalsavel.thunder.lite.Lite.class, TimeOfDay.DAWN);
    assertEquals(SkyMode.THUNDER, keys.skyMode);
    assertEquals(LightningDetail.BASIC, keys.lightningDetail);
    assertFalse(keys.showMoon || keys.birdsEnabled || keys.puddlesEnabled || keys.parallaxEnabled);
  }

  @Test
  public void thunderProKeepsTheFullStorm() {
    PreferenceKeys keys = start(com.jalsavel.thunder.pro.Pro.class, TimeOfDay.DAWN);
    assertEquals(SkyMode.THUNDER, keys.skyMode);
    // Null here, where the Lite edition has BASIC, means no lightning detail limit is set.
    assertNull(keys.lightningDetail);
    assertTrue(keys.puddlesEnabled && keys.parallaxEnabled);
    assertFalse(keys.showStars);
  }

  @Test
  public void noonLiteIsAReducedAfternoon() {
    PreferenceKeys keys = start(com.jalsavel.noonsky.lite.Lite.class, TimeOfDay.AFTERNOON);
    assertEquals(SkyMode.STATIC_AFTERNOON, keys.skyMode);
    assertEquals(RenderBlend.MEDIUM, keys.renderBlend);
    // The Lite afternoon pins both blend and quality, and also turns on simplified rendering.
    assertEquals(RenderQuality.NEVER, keys.renderQuality);
    assertTrue(keys.simplifiedRendering);
    assertFalse(keys.proFeaturesEnabled);
  }

  @Test
  public void noonProHasProFeaturesWithoutEffects() {
    PreferenceKeys keys = start(com.jalsavel.noonsky.pro.Pro.class, TimeOfDay.AFTERNOON);
    assertTrue(keys.proFeaturesEnabled);
    // Pro features are on, yet both the extra pro features and the primary effect must be off.
    assertFalse(keys.extraProFeaturesEnabled || keys.primaryEffectEnabled);
  }

  @Test
  public void skyAtDawnLiteHasNoDaydream() {
    PreferenceKeys keys = start(com.jalsavel.skyatdawnlw.lite.Lite.class, TimeOfDay.DAWN);
    assertEquals(SkyMode.STATIC_DAWN, keys.skyMode);
    assertEquals(RenderMode.LITE, keys.renderMode);
    assertTrue(keys.antialias);
    assertFalse(keys.daydreamEnabled || keys.showStars);
  }

  @Test
  public void skyAtDawnProShowsTheSunAlone() {
    PreferenceKeys keys = start(com.jalsavel.skyatdawnlw.pro.Pro.class, TimeOfDay.DAWN);
    assertEquals(SkyMode.STATIC_DAWN, keys.skyMode);
    assertTrue(keys.showSun && keys.daydreamEnabled);
    assertFalse(keys.showMoon || keys.showClouds);
  }

  @Test
  public void nightSkyProIsANightWithProFeatures() {
    // Beyond start's checks of the NIGHT sky and its color, only the pro flag is verified.
    PreferenceKeys keys = start(com.jalsavel.nightsky.pro.Pro.class, TimeOfDay.NIGHT);
    assertTrue(keys.proFeaturesEnabled);
  }
}
