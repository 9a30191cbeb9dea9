package com.jalsavel.common.daydream.scene;

import android.content.Context;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.m;
import com.jalsavel.skyatdawnlw.common.render.DisplayInfo;
import com.jalsavel.skyatdawnlw.common.render.RenderContext;
import com.jalsavel.skyatdawnlw.common.render.scene.BaseScene;
import com.jalsavel.skyatdawnlw.common.render.scene.SceneFactory;
import com.jalsavel.skyatdawnlw.common.render.config.SceneConfig;

public class DaydreamSceneFactory implements SceneFactory {
    private BatteryMonitor.BatteryListener listener;

    public DaydreamSceneFactory(BatteryMonitor.BatteryListener listener) {
        this.listener = listener;
    }

    @Override
    public BaseScene createScene(Context context, DisplayInfo displayInfo,
            SceneConfig sceneConfig, AssetManager assetManager, m batch,
            RenderContext renderContext, boolean windowIsTransparent,
            boolean interactive) {
        return new DaydreamScene(context, displayInfo, sceneConfig, assetManager,
                batch, renderContext, interactive, listener);
    }
}
