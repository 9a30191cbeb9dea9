/*
 * Hosts the word clock that switches to a date view on a triple tap. createFactories registers the
 * asset's font, loadAssetsWithConfig queues it and loadAssets builds it. drawLayer and drawFront
 * both render it. onTouch passes screen coordinates on to the asset, and does nothing until
 * loadAssets has set it.
 */
package com.jalsavel.common.gdx.scene.clock.words;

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

public class TouchClockLayer extends SceneLayer {
    /**
     * Null until loadAssets; onTouch checks for that, but the draw hooks do not.
     */
    private TouchTimeTextLayer clock;

    public TouchClockLayer(Context context, SceneConfig sceneConfig,
                           DisplayInfo displayInfo) {
        super(context, sceneConfig, displayInfo);
    }

    /**
     * Returns a new single-entry map each call, keyed by the asset class.
     */
    public static Map<Class<? extends CustomAsset>, LayerResource> createFactories() {
        Map<Class<? extends CustomAsset>, LayerResource> resourceMap = new HashMap<Class<? extends CustomAsset>, LayerResource>();
        resourceMap.put(TouchTimeTextLayer.class, TouchTimeTextLayer.createFactory());

        return resourceMap;
    }

    @Override
    public void onTouch(float screenX, float screenY, int pointer, int event) {
        // Reads the field once, so the null check and the call use the same reference even if
        // loadAssets assigns it in between.
        CustomAsset clock = this.clock;
        if (clock != null) {
            // Only the coordinates are forwarded; the pointer index and event code are dropped, so
            // the asset counts every event it gets as a tap.
            clock.onTouch(screenX, screenY);
        }
    }

    @Override
    protected void loadAssets(AssetManager assetManager) {
        clock = createAsset(assetManager, TouchTimeTextLayer.class);
    }

    @Override
    protected void loadAssetsWithConfig(AssetManager assetManager,
                                        AssetConfig assetConfig) {
        // Queues the font that the TouchTimeTextLayer factory lists.
        queueAsset(assetManager, TouchTimeTextLayer.class, assetConfig);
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
        drawAsset(clock, batch, context, deltaSeconds);
    }

    @Override
    protected void drawOverlay(Batch batch, RenderContext context, float deltaSeconds) {

    }

    @Override
    public void drawFront(Batch batch, RenderContext context, float deltaSeconds) {
        // Renders the same asset as drawLayer.
        drawAsset(clock, batch, context, deltaSeconds);
    }
}
