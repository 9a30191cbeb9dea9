/*
 * Drives the switch from one layer to another in four stages. startTransition asks the new layer
 * to load and resets both faders. The two load callbacks then advance the stage: first the layer's
 * base fades in over the previous snapshot when there is one, then its overlay fades in, and
 * finally drawing hands over to drawFront. A fresh token per transition makes callbacks from an
 * earlier transition do nothing, and render keeps pumping the AssetManager until the last stage.
 */
package com.jalsavel.common.scene;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.jalsavel.skyatdawnlw.common.engine.DisplayInfo;
import com.jalsavel.skyatdawnlw.common.engine.RenderContext;
import com.jalsavel.skyatdawnlw.common.engine.resource.LoadCallback;

public class LayerTransition
{
    /**
     * ZERO is set on start, TRANSITIONER_LOADED by the first callback and ALL_LOADED by the
     * second. ALL_LOADED_AND_FADED_IN is set once render finds both faders done.
     */
    private enum TransitionStage
    {
        ZERO,
        TRANSITIONER_LOADED,
        ALL_LOADED,
        ALL_LOADED_AND_FADED_IN
    }

    /**
     * Eases a value toward a target by 16% of the remaining gap per update. It snaps to the target
     * once the gap is under 0.01, or once the value has passed the target in the direction set by
     * setTarget. From 0 toward 1 the value is 0.16, then about 0.294, and the 28th update snaps it
     * to 1.
     */
    class Fader
    {
        private float target;
        private float current;
        private boolean increasing;
        private boolean finished;

        public void update()
        {
            if (current == target)
                finished = true;
            else
            {
                float diff = target - current;
                float speed = .16f;
                float amount = speed * diff;
                final float EPSILON = .01f;
                if (Math.abs(diff) < EPSILON || (increasing && target < current) || (!increasing && target > current))
                {
                    current = target;
                    finished = true;
                }
                else
                {
                    current += amount;
                    finished = false;
                }
            }
        }

        /**
         * Without animation the value jumps and is finished at once. With animation, increasing
         * records the direction so update can detect overshoot, and finished stays false until
         * update reaches the target.
         */
        void setTarget(float target, boolean animated)
        {
            if (!animated)
            {
                this.target = target;
                this.current = target;
                finished = true;
            }
            else
            {
                this.target = target;
                increasing = target >= current;
                finished = false;
            }
        }

        public float getCurrent()
        {
            return current;
        }

        public boolean isFinished()
        {
            return finished;
        }
    }

    private TransitionStage stage = TransitionStage.ZERO;
    private final DisplayInfo displayInfo;
    private final AssetManager assetManager;
    private final Batch batch;
    private final RenderContext renderContext;
    private final Fader transitionFader;
    private final Fader layerFader;
    private FrameBuffer frameBuffer;
    private TextureRegion snapshot;
    private boolean sameType;
    /**
     * Identity of the current transition; load callbacks compare against it with ==, so callbacks
     * from a replaced transition are ignored.
     */
    private Object token;
    private Layer current;

    public LayerTransition(AssetManager assetManager, DisplayInfo displayInfo, Batch batch, RenderContext renderContext)
    {
        this.displayInfo = displayInfo;
        this.assetManager = assetManager;
        this.batch = batch;
        this.renderContext = renderContext;
        this.transitionFader = new Fader();
        this.layerFader = new Fader();
    }

    /**
     * Both faders are reset to 0 without animation, so each transition starts from invisible.
     */
    private void beginTransition(Object token)
    {
        this.token = token;
        stage = TransitionStage.ZERO;
        transitionFader.setTarget(0, false);
        layerFader.setTarget(0, false);
    }

    private void onTransitionLoaded(Object loadToken)
    {
        if (loadToken == token)
        {
            stage = TransitionStage.TRANSITIONER_LOADED;
            // When old and new layers share a class, or there is no old layer, the fade is
            // skipped: setTarget with animated false finishes immediately.
            transitionFader.setTarget(1, !sameType);
        }
    }

    private void onLayerLoaded(Object loadToken)
    {
        if (loadToken == token)
        {
            stage = TransitionStage.ALL_LOADED;
            layerFader.setTarget(1, !sameType);
        }
    }

    /**
     * The field is cleared before disposing, so a second call finds null and does nothing.
     */
    public void dispose()
    {
        FrameBuffer frameBuffer = this.frameBuffer;
        this.frameBuffer = null;
        if (frameBuffer != null)
            frameBuffer.dispose();
    }

    public void render(Batch batch, RenderContext context, float deltaSeconds)
    {
        switch (stage)
        {
            // Nothing is loaded yet. The screen shows the previous snapshot if there is one,
            // otherwise a black clear, while the AssetManager update advances loading.
            case ZERO:
            {
                TextureRegion snapshot = this.snapshot;
                if (snapshot == null)
                {
                    GL20 gl = Gdx.gl;
                    gl.glClearColor(0f, 0f, 0f, 1f);
                    gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
                }
                else
                    batch.draw(snapshot, 0f, 0f, context.width, context.height);

                assetManager.update();
                break;
            }

            // Once the base fade is done, the layer is drawn fully and its overlay is faded in
            // with the layer fader. The stage moves to ALL_LOADED_AND_FADED_IN on the frame the
            // layer fader finishes, and that frame still draws the overlay at full alpha.
            case ALL_LOADED:
            {
                if (transitionFader.isFinished())
                {
                    layerFader.update();
                    float factor;
                    if (layerFader.isFinished())
                    {
                        stage = TransitionStage.ALL_LOADED_AND_FADED_IN;
                        factor = 1f;
                    }
                    else
                        factor = layerFader.getCurrent();

                    current.drawLayer(batch, context, deltaSeconds);
                    if (factor > 0f)
                    {
                        Color oldColor;
                        float oldColorA = 1f;
                        // Alpha is scaled on the batch colour only for partial fades, and
                        // restored afterwards so later draws keep their own alpha.
                        if (factor < 1)
                        {
                            oldColor = batch.getColor();
                            oldColorA = oldColor.a;
                            oldColor.a = oldColorA * factor;
                            batch.setColor(oldColor);
                        }
                        else
                            oldColor = null;

                        current.drawOverlay(batch, context, deltaSeconds);

                        if (oldColor != null)
                        {
                            oldColor.a = oldColorA;
                            batch.setColor(oldColor);
                        }
                    }

                    assetManager.update();
                    break;
                }
                // The transition has not finished fading in yet: keep rendering it
            }

            // Cross-fades the snapshot out and the new layer's base in. With factor f from the
            // transition fader, the snapshot is drawn at alpha 1 - f and the layer at f, so at f =
            // 0.3 they get 0.7 and 0.3 of the batch's alpha.
            case TRANSITIONER_LOADED:
            {
                TextureRegion snapshot = this.snapshot;
                transitionFader.update();

                float factor;
                // When the fade completes the snapshot is no longer needed, so its frame buffer is
                // disposed and both references are cleared. The snapshot check makes this happen
                // once.
                if (transitionFader.isFinished())
                {
                    factor = 1f;
                    if (snapshot != null)
                    {
                        FrameBuffer frameBuffer = this.frameBuffer;
                        this.frameBuffer = null;
                        this.snapshot = null;
                        frameBuffer.dispose();
                    }
                }
                else
                {
                    factor = transitionFader.getCurrent();
                    if (snapshot != null)
                    {
                        float oldFactor = 1f - factor;
                        float oldColorA;
                        Color oldColor;
                        if (oldFactor < 1)
                        {
                            oldColor = batch.getColor();
                            oldColorA = oldColor.a;
                            oldColor.a = oldColorA * oldFactor;
                            batch.setColor(oldColor);
                        }
                        else
                        {
                            oldColorA = 1f;
                            oldColor = null;
                        }

                        batch.draw(snapshot, 0f, 0f, context.width, context.height);

                        if (oldColor != null)
                        {
                            oldColor.a = oldColorA;
                            batch.setColor(oldColor);
                        }
                    }
                }

                if (factor > 0)
                {
                    Color oldColor;
                    float oldColorA = 1f;
                    if (factor < 1)
                    {
                        oldColor = batch.getColor();
                        oldColorA = oldColor.a;
                        oldColor.a = oldColorA * factor;
                        batch.setColor(oldColor);
                    }
                    else
                        oldColor = null;

                    current.drawLayer(batch, context, deltaSeconds);

                    if (oldColor != null)
                    {
                        oldColor.a = oldColorA;
                        batch.setColor(oldColor);
                    }
                }

                assetManager.update();
                break;
            }

            // After both fades only drawFront is drawn, and no AssetManager update runs in this
            // stage.
            case ALL_LOADED_AND_FADED_IN:
                current.drawFront(batch, context, deltaSeconds);
        }
    }

    /**
     * current is set before the load starts, so render has the new layer when the callbacks
     * advance the stage. The token is captured by both anonymous callbacks, binding them to this
     * transition.
     */
    protected void startTransition(Layer oldLayer, Layer newLayer)
    {
        current = newLayer;
        final Object token = new Object();
        beginTransition(token);
        // sameType decides whether the faders animate. It is set before load is called, so the
        // callbacks see the value for this transition.
        sameType = (oldLayer == null) || oldLayer.getClass() == newLayer.getClass();
        newLayer.load(assetManager, new LoadCallback()
        {
            @Override
            public void onLoaded(AssetManager assetManager)
            {
                onTransitionLoaded(token);
            }
        }, new LoadCallback()
        {
            @Override
            public void onLoaded(AssetManager assetManager)
            {
                onLayerLoaded(token);
            }
        });
    }
}
