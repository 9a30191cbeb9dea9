package com.jalsavel.skyatdawnlw.common.render.assets;

import com.badlogic.gdx.assets.AssetManager;

/**
 * Sets up an engine's AssetManager; a scene's setup adds the loaders of its own assets.
 */
public class AssetLoaderBase {
  public void registerLoaders(AssetManager assetManager) {
  }
}
