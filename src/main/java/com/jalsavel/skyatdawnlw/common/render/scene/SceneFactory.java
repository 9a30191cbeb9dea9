/*
 * Its one method builds a BaseScene from the context, display, config, AssetManager, shared Batch
 * and RenderContext, plus whether the window is transparent and whether the scene is interactive.
 */
package com.jalsavel.skyatdawnlw.common.render.scene;

import android.content.Context;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.jalsavel.skyatdawnlw.common.engine.DisplayInfo;
import com.jalsavel.skyatdawnlw.common.engine.RenderContext;
import com.jalsavel.skyatdawnlw.common.engine.config.SceneConfig;

public interface SceneFactory {
  BaseScene createScene(Context context, DisplayInfo displayInfo, SceneConfig sceneConfig,
      AssetManager assetManager, Batch batch, RenderContext renderContext,
      boolean windowIsTransparent, boolean interactive);
}
