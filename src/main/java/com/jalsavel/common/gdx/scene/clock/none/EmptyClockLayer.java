/*
 * Stands in for a clock layer when no clock should appear. Its factory map is empty, so no assets
 * are queued. Every load, unload and draw hook does nothing, so selecting it adds no cost and no
 * output. It can be built from a context, scene config and display info, or from fixed settings
 * alone.
 */
package com.jalsavel.common.gdx.scene.clock.none;

import android.content.Context;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.jalsavel.common.scene.CustomAsset;
import com.jalsavel.common.gdx.scene.SceneLayer;
import com.jalsavel.common.scene.factory.LayerResource;
import com.jalsavel.skyatdawnlw.common.engine.DisplayInfo;
import com.jalsavel.skyatdawnlw.common.engine.RenderContext;
import com.jalsavel.skyatdawnlw.common.engine.config.SceneConfig;
import com.jalsavel.skyatdawnlw.common.engine.settings.AssetConfig;
import com.jalsavel.skyatdawnlw.common.engine.settings.FixedSettings;

import java.util.HashMap;
import java.util.Map;

public class EmptyClockLayer extends SceneLayer {
    public EmptyClockLayer(Context context, SceneConfig sceneConfig,
                           DisplayInfo displayInfo) {
        super(context, sceneConfig, displayInfo);
    }

    /**
     * Passes only fixed settings to the base class, for callers that have no Android context.
     */
    public EmptyClockLayer(FixedSettings fixedSettings) {
        super(fixedSettings);
    }

    /**
     * An empty map means nothing is queued for this layer before loading.
     */
    public static Map<Class<? extends CustomAsset>, LayerResource> createFactories() {
        return new HashMap<Class<? extends CustomAsset>, LayerResource>();
    }

    @Override
    protected void loadAssets(AssetManager assetManager) {

    }

    @Override
    protected void loadAssetsWithConfig(AssetManager assetManager, AssetConfig assetConfig) {

    }

    @Override
    protected void drawLayer(Batch batch, RenderContext context, float deltaSeconds) {

    }

    @Override
    protected void unloadAssets(AssetManager assetManager) {

    }

    @Override
    protected void unloadAssetsWithConfig(AssetManager assetManager, AssetConfig assetConfig) {

    }

    @Override
    protected void drawOverlay(Batch batch, RenderContext context, float deltaSeconds) {

    }

    /**
     * Left empty so nothing is drawn in front of the scene.
     */
    @Override
    public void drawFront(Batch batch, RenderContext context, float deltaSeconds) {

    }
}
