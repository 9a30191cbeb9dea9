package com.jalsavel.common.scene;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.jalsavel.skyatdawnlw.common.engine.RenderContext;
import com.jalsavel.skyatdawnlw.common.engine.resource.LoadCallback;

/**
 * One clock face as LayerTransition shows it: loaded, then drawn as layer and overlay while it
 * fades in, and as its front once settled.
 */
public abstract class Layer
{
    /**
     * Calls transitionLoaded, then layerLoaded, once the layer can be drawn.
     */
    public abstract void load(AssetManager assetManager, LoadCallback transitionLoaded,
            LoadCallback layerLoaded);

    protected abstract void drawLayer(Batch batch, RenderContext context, float deltaSeconds);

    protected abstract void drawOverlay(Batch batch, RenderContext context, float deltaSeconds);

    public abstract void drawFront(Batch batch, RenderContext context, float deltaSeconds);

    public void onTouch(float screenX, float screenY, int pointer, int event)
    {
    }
}
