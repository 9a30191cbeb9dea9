/*
 * Draws one string that slides and fades when replaced: the new text drops into place while the
 * old one fades out moving down. A SmoothValue gives its horizontal start and vertical end,
 * optionally offset by a parent's. render advances both the position and the swap progress once
 * per call.
 */
package com.jalsavel.common.scene.text;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.jalsavel.common.scene.AlphaSource;
import com.jalsavel.skyatdawnlw.common.engine.RenderContext;

public class AnimatedChar
{
    private final GlyphLayout layout = new GlyphLayout();
    private final Color oldColor = new Color();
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
        // The slide distance is 1.2 cap heights, so with a 20-pixel cap height the text travels 24
        // pixels during a change.
        this.slideDistance = font.getCapHeight() * 1.2f;
        this.position = position;

        // The font's colour at construction is kept as this glyph's base colour and alpha, because
        // render rewrites the shared font colour on every draw.
        Color color = font.getColor();
        this.baseAlpha = color.a;
        this.red = color.r;
        this.green = color.g;
        this.blue = color.b;
    }

    private void updateWidth(boolean animated)
    {
        float width = 0f;
        if (text != null)
        {
            layout.setText(font, text);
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

        // Progress eases 10% of the remaining way each render: 0, 0.1, 0.19, 0.271 and so on.
        // After 110 renders it passes 0.99999, is snapped to 1 and the outgoing text is dropped.
        if (progress < 1f)
            progress += .1f * (1f - progress);

        if (progress > 0.99999f)
        {
            progress = 1f;
            outgoingText = null;
        }

        final float alpha = alphaSource.getAlpha();

        // The font colour is saved and restored around the draws, so other users of the same
        // BitmapFont keep their colour.
        oldColor.set(font.getColor());
        final float x = position.getStart();
        if (text != null)
        {
            font.setColor(red, green, blue, progress * baseAlpha * alpha);
            // Heights are measured down from the top, hence context.height - y. Incoming text
            // starts slideDistance above its end position, and its alpha rises with progress.
            final float y = position.getEnd() - slideDistance * (1f - progress);
            font.draw(batch, text, x, context.height - y);
        }

        if (progress < 1f && outgoingText != null)
        {
            font.setColor(red, green, blue, (1f - progress) * baseAlpha * alpha);
            // Outgoing text moves down by the same distance while its alpha falls to 0.
            final float y = position.getEnd() + slideDistance * progress;
            font.draw(batch, outgoingText, x, context.height - y);
        }

        font.setColor(oldColor);
    }

    public void setText(String text, boolean animated)
    {
        setText(text, animated, false);
    }

    public void setText(String text, boolean animated, boolean force)
    {
        // Unchanged text is ignored unless force is set. An animated change restarts progress at 0
        // and keeps the previous text as outgoing, while an unanimated one shows the new text at
        // once.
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

    public boolean isFinished()
    {
        return progress >= 1f;
    }
}
