/*
 * Builds DaydreamScene instances for the rendering engine. It passes the same battery listener to
 * every scene it creates, so every scene's battery monitor reports to one receiver, such as a
 * BatteryView's listener.
 */
package com.jalsavel.common.daydream.scene;

import android.content.Context;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.jalsavel.skyatdawnlw.common.engine.DisplayInfo;
import com.jalsavel.skyatdawnlw.common.engine.RenderContext;
import com.jalsavel.skyatdawnlw.common.render.scene.BaseScene;
import com.jalsavel.skyatdawnlw.common.render.scene.SceneFactory;
import com.jalsavel.skyatdawnlw.common.engine.config.SceneConfig;

public class DaydreamSceneFactory implements SceneFactory {
    /**
     * Stored once at construction and shared by every scene this factory creates.
     */
    private BatteryMonitor.BatteryListener listener;

    public DaydreamSceneFactory(BatteryMonitor.BatteryListener listener) {
        this.listener = listener;
    }

    @Override
    public BaseScene createScene(Context context, DisplayInfo displayInfo,
            SceneConfig sceneConfig, AssetManager assetManager, Batch batch,
            RenderContext renderContext, boolean windowIsTransparent,
            boolean interactive) {
        // Only the interactive flag, and not windowIsTransparent, reaches the scene.
        return new DaydreamScene(context, displayInfo, sceneConfig, assetManager,
                batch, renderContext, interactive, listener);
    }
}
