/*
 * On each render, compares the face named in ClockSettings with the one last built. When they
 * differ, it creates the new face's layer by reflection, starts a LayerTransition from the old
 * layer to the new one, and then lets the transition draw. Because the settings object is read
 * every frame, changing its face field is enough to switch faces. Touches reach only the current
 * layer, and only in interactive mode.
 */
package com.jalsavel.common.scene;

import android.content.Context;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.jalsavel.common.scene.settings.ClockFaceType;
import com.jalsavel.common.scene.settings.ClockSettings;
import com.jalsavel.skyatdawnlw.common.engine.DisplayInfo;
import com.jalsavel.skyatdawnlw.common.engine.RenderContext;
import com.jalsavel.skyatdawnlw.common.engine.config.SceneConfig;

/**
 * Draws the clock face that ClockSettings names, and moves to another one whenever it changes.
 */
public class DaydreamRenderer extends LayerTransition
{
    private final DisplayInfo displayInfo;
    private final SceneConfig config;
    private final ClockSettings settings;
    private final Context context;
    private final boolean interactive;
    /**
     * Null until the first render, so the first frame always builds a layer and starts a
     * transition from a null layer.
     */
    private ClockFaceType face;
    private Layer layer;

    public DaydreamRenderer(DisplayInfo displayInfo, AssetManager assetManager, SceneConfig config,
            ClockSettings settings, Context context, Batch batch, RenderContext renderContext,
            boolean interactive)
    {
        super(assetManager, displayInfo, batch, renderContext);
        this.displayInfo = displayInfo;
        this.config = config;
        this.settings = settings;
        this.context = context;
        this.interactive = interactive;
    }

    @Override
    public void render(Batch batch, RenderContext context, float deltaSeconds)
    {
        ClockFaceType wanted = settings.face;
        if (wanted != face)
        {
            face = wanted;
            Layer next = createLayer(wanted);
            // The old layer is passed even when it is still null. layer is replaced only
            // afterwards, and from then on touches go to the new face.
            startTransition(layer, next);
            layer = next;
        }
        super.render(batch, context, deltaSeconds);
    }

    private Layer createLayer(ClockFaceType face)
    {
        try
        {
            // Every layerClass needs a public constructor taking Context, SceneConfig and
            // DisplayInfo, as SceneLayer's first constructor does. getConstructor sees only public
            // constructors, so any other case ends in the RuntimeException below.
            return face.layerClass.getConstructor(Context.class, SceneConfig.class, DisplayInfo.class)
                    .newInstance(context, config, displayInfo);
        }
        catch (ReflectiveOperationException e)
        {
            throw new RuntimeException("Unable to create clock face " + face, e);
        }
    }

    public void touchDown(float x, float y, int pointer, int button)
    {
        // Touches are ignored before the first frame, when no layer exists yet.
        if (interactive && layer != null)
            layer.onTouch(x, y, pointer, button);
    }
}
