/*
 * Loads a layer's assets through the AssetManager and counts them as they arrive. load resets the
 * counter and lets the subclass queue assets in loadAssetsWithConfig. Each queueAsset call
 * increments pending, and that asset's loaded callback decrements it. When the count reaches zero
 * (immediately if nothing was queued), loaded runs loadAssets, where the subclass fetches the
 * finished assets with createAsset, and then fires the transition callback followed by the layer
 * callback. Every queued asset receives the same LayoutData through its LayerParam.
 */
package com.jalsavel.common.gdx.scene;

import android.content.Context;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.jalsavel.common.scene.CustomAsset;
import com.jalsavel.common.scene.Layer;
import com.jalsavel.common.scene.factory.LayerParam;
import com.jalsavel.skyatdawnlw.common.engine.DisplayInfo;
import com.jalsavel.skyatdawnlw.common.engine.RenderContext;
import com.jalsavel.skyatdawnlw.common.engine.config.SceneConfig;
import com.jalsavel.skyatdawnlw.common.engine.resource.LoadCallback;
import com.jalsavel.skyatdawnlw.common.engine.settings.AssetConfig;
import com.jalsavel.skyatdawnlw.common.engine.settings.FixedSettings;

/**
 * A layer whose assets the AssetManager makes: load queues them, and once every one is loaded
 * loadAssets takes them and both callbacks run.
 */
public abstract class SceneLayer extends Layer
{
    private final FixedSettings fixedSettings;
    /**
     * One instance is shared by all of this layer's assets, so changing its alpha affects them all
     * together.
     */
    private final LayoutData layoutData = new LayoutData();
    /**
     * The number of queued assets not yet loaded. Reaching zero is what triggers loaded.
     */
    private int pending;
    private LoadCallback transitionLoaded;
    private LoadCallback layerLoaded;

    public SceneLayer(Context context, SceneConfig sceneConfig, DisplayInfo displayInfo)
    {
        this(new FixedSettings(context, sceneConfig, displayInfo));
    }

    public SceneLayer(FixedSettings fixedSettings)
    {
        this.fixedSettings = fixedSettings;
    }

    protected abstract void loadAssets(AssetManager assetManager);

    protected abstract void loadAssetsWithConfig(AssetManager assetManager, AssetConfig assetConfig);

    protected abstract void unloadAssets(AssetManager assetManager);

    protected abstract void unloadAssetsWithConfig(AssetManager assetManager, AssetConfig assetConfig);

    @Override
    public void load(AssetManager assetManager, LoadCallback transitionLoaded, LoadCallback layerLoaded)
    {
        this.transitionLoaded = transitionLoaded;
        this.layerLoaded = layerLoaded;
        // Reset before the subclass queues anything, so the count covers only this load's assets.
        pending = 0;
        loadAssetsWithConfig(assetManager,
                new AssetConfig(fixedSettings.config.getSettings(), fixedSettings));
        // If loadAssetsWithConfig queued nothing, no loaded callback will ever fire, so loaded
        // must be called directly here.
        if (pending == 0)
            loaded(assetManager);
    }

    private void loaded(AssetManager assetManager)
    {
        loadAssets(assetManager);
        // The transition is notified before the layer, matching the order Layer.load promises.
        transitionLoaded.onLoaded(assetManager);
        layerLoaded.onLoaded(assetManager);
    }

    protected void queueAsset(AssetManager assetManager, Class<? extends CustomAsset> type,
            AssetConfig assetConfig)
    {
        FixedSettings fixed = assetConfig.fixed;
        LayerParam param = new LayerParam(fixed.context, fixed.config, fixed.displayInfo, this, layoutData);
        // Runs once per finished asset, so only the last one to finish triggers loaded. With two
        // queued assets, pending goes 2, then 1, then 0, and loaded runs exactly once.
        param.loadedCallback = (manager, fileName, loadedType) -> {
            if (--pending == 0)
                loaded(manager);
        };
        pending++;
        // The class name serves as the AssetManager key. createAsset looks assets up under the
        // same key.
        assetManager.load(type.getName(), CustomAsset.class, param);
    }

    protected <T extends CustomAsset> T createAsset(AssetManager assetManager, Class<T> type)
    {
        // AssetManager.get throws if this asset has not finished loading, so this belongs in
        // loadAssets, which runs only after all assets are loaded.
        return type.cast(assetManager.get(type.getName(), CustomAsset.class));
    }

    protected void drawAsset(CustomAsset asset, Batch batch, RenderContext context, float deltaSeconds)
    {
        asset.render(batch, context, deltaSeconds);
    }
}
