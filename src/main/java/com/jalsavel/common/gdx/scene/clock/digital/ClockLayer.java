/*
 * Wires a single time-and-date asset into a scene layer. createFactories registers that asset's
 * class with its LayerResource, so the font it needs can be listed before loading.
 * loadAssetsWithConfig queues the asset and loadAssets builds it. Both drawLayer and drawFront
 * then render that same instance. The unload and overlay hooks do nothing here.
 */
package com.jalsavel.common.gdx.scene.clock.digital;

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

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the one clock asset; it is null until loadAssets has run, and both draw hooks read it.
 */
public class ClockLayer extends SceneLayer {
    private TimeTextLayer clockLayer;

    public ClockLayer(Context context, SceneConfig sceneConfig,
                      DisplayInfo displayInfo) {
        super(context, sceneConfig, displayInfo);
    }

    /**
     * Builds a fresh map on each call, keyed by asset class, so later changes to one map never
     * reach another.
     */
    public static Map<Class<? extends CustomAsset>, LayerResource> createFactories() {
        Map<Class<? extends CustomAsset>, LayerResource> resourceMap = new HashMap<Class<? extends CustomAsset>, LayerResource>();
        resourceMap.put(TimeTextLayer.class, TimeTextLayer.createFactory());

        return resourceMap;
    }

    @Override
    protected void loadAssets(AssetManager assetManager) {
        // Runs after the queued font has loaded, because the asset's init fetches that font from
        // the same AssetManager.
        clockLayer = createAsset(assetManager, TimeTextLayer.class);
    }

    @Override
    protected void loadAssetsWithConfig(AssetManager assetManager,
                                        AssetConfig assetConfig) {
        // Queues what the TimeTextLayer factory lists, which is one TrueType font.
        queueAsset(assetManager, TimeTextLayer.class, assetConfig);
    }

    @Override
    protected void unloadAssets(AssetManager assetManager) {

    }

    @Override
    protected void unloadAssetsWithConfig(AssetManager assetManager,
                                          AssetConfig assetConfig) {

    }

    @Override
    protected void drawLayer(Batch batch, RenderContext context, float deltaSeconds) {
        // The asset draws both here and in drawFront, so it shows whichever pass the scene calls.
        drawAsset(clockLayer, batch, context, deltaSeconds);
    }

    @Override
    protected void drawOverlay(Batch batch, RenderContext context, float deltaSeconds) {

    }

    @Override
    public void drawFront(Batch batch, RenderContext context, float deltaSeconds) {
        drawAsset(clockLayer, batch, context, deltaSeconds);
    }
}
