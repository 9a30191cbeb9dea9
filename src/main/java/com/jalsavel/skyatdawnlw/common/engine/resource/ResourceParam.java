/*
 * Carries a scene's context, config and display into ResourceFactory, which reads config's
 * settings and wraps all three in a FixedSettings when it asks a Resource for its files.
 */
package com.jalsavel.skyatdawnlw.common.engine.resource;

import android.content.Context;

import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.jalsavel.skyatdawnlw.common.engine.DisplayInfo;
import com.jalsavel.skyatdawnlw.common.engine.config.SceneConfig;

public class ResourceParam<T> extends AssetLoaderParameters<T> {
  public final Context context;
  public final SceneConfig config;
  public final DisplayInfo resources;

  public ResourceParam(Context context, SceneConfig config, DisplayInfo resources) {
    this.context = context;
    this.config = config;
    this.resources = resources;
  }
}
