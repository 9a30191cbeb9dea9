/*
 * A scene that hands drawing and touch-down events to a DaydreamRenderer. On each frame it also
 * polls a BatteryMonitor, which is built from the config's battery source and the listener passed
 * in. Only dispose does cleanup; pause, drag and touch-up do nothing.
 */
package com.jalsavel.common.daydream.scene;

import android.content.Context;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.jalsavel.common.scene.DaydreamRenderer;
import com.jalsavel.common.scene.settings.ClockSettings;
import com.jalsavel.skyatdawnlw.common.engine.DisplayInfo;
import com.jalsavel.skyatdawnlw.common.engine.RenderContext;
import com.jalsavel.skyatdawnlw.common.render.scene.BaseScene;
import com.jalsavel.skyatdawnlw.common.engine.config.SceneConfig;

public class DaydreamScene extends BaseScene {
    private final DaydreamRenderer renderer;

    private final BatteryMonitor monitor;

    public DaydreamScene(Context context, DisplayInfo displayInfo,
            SceneConfig config, AssetManager assetManager, Batch batch,
            RenderContext renderContext, boolean interactive,
            BatteryMonitor.BatteryListener batteryListener) {
        // The config's settings must be ClockSettings; any other type makes this cast throw.
        ClockSettings clockSettings = (ClockSettings) config.getSettings();
        renderer = new DaydreamRenderer(displayInfo, assetManager, config,
                clockSettings, context, batch, renderContext, interactive);

        monitor = new BatteryMonitor(config.battery, batteryListener);
    }

    @Override
    public void pause() {
    }

    @Override
    public void dispose() {
        super.dispose();
        renderer.dispose();
    }

    @Override
    public void render(Batch batch,
            RenderContext renderContext, float delta) {
        // Runs on every frame before drawing, so the battery listener is called on the render
        // thread whenever the level or charging state changes.
        monitor.notifyIfChanged();
        renderer.render(batch, renderContext, delta);
    }

    @Override
    public void touchDown(float x, float y, int pointer,
            int button) {
        // Only touch-down is forwarded; drag and touch-up events are dropped.
        renderer.touchDown(x, y, pointer, button);
    }

    @Override
    public void touchDragged(float x, float y, int pointer) {
    }

    @Override
    public void touchUp(float x, float y, int pointer,
            int button) {
    }

}
