package com.jalsavel.common.scene.text;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.jalsavel.common.scene.AlphaSource;
import com.jalsavel.skyatdawnlw.common.engine.RenderContext;

/**
 * One piece of text that fades and slides vertically when it changes, the old text moving out
 * while the new one moves in. The colour is captured from the font at construction and reapplied
 * on every draw, scaled by alphaSource.
 */
public class AnimatedChar
{
    private final GlyphLayout layout = new GlyphLayout();
    private final com.badlogic.gdx.graphics.Color oldColor = new com.badlogic.gdx.graphics.Color();
    private final BitmapFont font;
    private final float slideDistance;
    private final SmoothValue position;
    private final float baseAlpha;
    private final float red;
    private final float green;
    private final float blue;
    private String text;
    private String outgoingText;
    private float progress = 0f;
    private float width;

    public AnimatedChar(BitmapFont font, float speed, float start, float size, Anchor anchor)
    {
        this(font, new SmoothValue(speed, start, size, anchor));
    }

    private AnimatedChar(BitmapFont font, SmoothValue position)
    {
        this.font = font;
        this.slideDistance = font.getCapHeight() * 1.2f;
        this.position = position;

        com.badlogic.gdx.graphics.Color color = font.getColor();
        this.baseAlpha = color.a;
        this.red = color.r;
        this.green = color.g;
        this.blue = color.b;
    }

    private void updateWidth(boolean animated)
    {
        final String curText = text;
        float width = 0f;
        if (curText != null)
        {
            GlyphLayout layout = this.layout;
            layout.setText(font, curText);
            width = layout.width;
        }

        this.width = width;
        position.setSize(width, animated);
    }

    public String getText()
    {
        return text;
    }

    public void setPosition(float position)
    {
        setPosition(position, true);
    }

    public AnimatedChar(BitmapFont font, Placeable parent, float speed, float start, float size, Anchor anchor)
    {
        this(font, new SmoothValue(parent.getPosition(), speed, start, size, anchor));
    }

    public void setPosition(float position, boolean animated)
    {
        this.position.setValue(position, animated);
    }

    public void render(Batch batch, AlphaSource alphaSource, RenderContext context, float deltaSeconds)
    {
        position.update();

        float progress;

        // progress closes 10% of the remaining gap per frame (0.1, 0.19, 0.271, …). It snaps to 1
        // past 0.99999, about 110 frames after a change.
        if (this.progress < 1f)
        {
            progress = this.progress;
            this.progress = progress + .100f * (1f - progress);
        }

        progress = this.progress;
        if (progress > 0.99999f)
        {
            this.progress = 1f;
            this.outgoingText = null;
        }

        final BitmapFont font = AnimatedChar.this.font;
        final SmoothValue position = AnimatedChar.this.position;

        final float progress1 = AnimatedChar.this.progress;
        final float red = AnimatedChar.this.red;
        final float green = AnimatedChar.this.green;
        final float blue = AnimatedChar.this.blue;
        final float baseAlpha = AnimatedChar.this.baseAlpha;
        final float slideDistance = this.slideDistance;
        final float alpha = alphaSource.getAlpha();

        com.badlogic.gdx.graphics.Color oldColor = this.oldColor.set(font.getColor());
        final String text = this.text;
        final String outgoingText = this.outgoingText;
        final float x = position.getStart();
        if (text != null)
        {
            font.setColor(red, green, blue, progress1 * baseAlpha * alpha);
            // Incoming text is offset by slideDistance * (1 - progress) and reaches its resting
            // line at progress 1. Outgoing text moves by slideDistance * progress. The y value is
            // flipped against context.height.
            final float curSample = position.getEnd() - slideDistance * (1f - progress1);
            font.draw(batch, text, x, context.height - curSample);
        }

        if (progress1 < 1f && outgoingText != null)
        {
            font.setColor(red, green, blue, (1f - progress1) * baseAlpha * alpha);
            final float curSample = position.getEnd() + slideDistance * progress1;
            font.draw(batch, outgoingText, x, context.height - curSample);
        }

        font.setColor(oldColor);
    }

    public void setText(String text, boolean animated)
    {
        setText(text, animated, false);
    }

    /**
     * force restarts the animation even for equal text. Animated changes reset progress to 0 and
     * keep the previous text as outgoing; otherwise the change is instant. Null text gives width
     * 0.
     */
    public void setText(String text, boolean animated, boolean force)
    {
        if (force || this.text == null || !this.text.equals(text))
        {
            progress = animated ? 0f : 1f;
            outgoingText = animated ? this.text : null;
            this.text = text;
            updateWidth(animated);
        }
    }

    public float getWidth()
    {
        return width;
    }

    /**
     * True only once progress has been snapped or set to exactly 1.
     */
    public boolean isFinished()
    {
        return progress >= 1f;
    }
}
