package com.jalsavel.skyatdawnlw.common.engine.settings;

/**
 * What a layer's assets are queued with.
 */
public class AssetConfig {
  public final SceneSettings settings;
  public final FixedSettings fixed;

  public AssetConfig(SceneSettings settings, FixedSettings fixed) {
    this.settings = settings;
    this.fixed = fixed;
  }
}
