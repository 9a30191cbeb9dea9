/*
 * One-method callback that is handed an AssetManager to use.
 */
package com.jalsavel.skyatdawnlw.common.engine.resource;

import com.badlogic.gdx.assets.AssetManager;

public interface LoadCallback {
  void onLoaded(AssetManager assetManager);
}
