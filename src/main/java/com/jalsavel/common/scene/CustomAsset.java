/*
 * The base for everything a layer draws. initialize hands the asset its context, scene
 * configuration, clock settings, display size, owning layer and an alpha source. render then draws
 * it each frame, given the seconds elapsed since the previous frame. onTouch does nothing unless a
 * subclass overrides it.
 */
package com.jalsavel.common.scene;

import android.content.Context;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.jalsavel.common.scene.settings.ClockSettings;
import com.jalsavel.skyatdawnlw.common.engine.DisplayInfo;
import com.jalsavel.skyatdawnlw.common.engine.RenderContext;
import com.jalsavel.skyatdawnlw.common.engine.config.SceneConfig;

/**
 * Something a layer draws, made by the AssetManager once the files it needs are loaded.
 */
public abstract class CustomAsset
{
    public abstract void initialize(AssetManager assetManager, Context context, SceneConfig config,
            ClockSettings settings, DisplayInfo displayInfo, Layer layer, AlphaSource alphaSource);

    public abstract void render(Batch batch, RenderContext context, float deltaSeconds);

    public void onTouch(float screenX, float screenY)
    {
    }
}
