/*
 * Shows a string as AnimatedChars that rearrange when the text changes. setText rebuilds the glyph
 * array: it reuses an existing glyph for each matching character and slides it to its new offset,
 * creates new glyphs for the rest, and tells the leftovers to fade out. render draws the current
 * glyphs and keeps drawing the leftovers until each one finishes.
 */
package com.jalsavel.common.scene.text;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.jalsavel.common.scene.AlphaSource;
import com.jalsavel.skyatdawnlw.common.engine.RenderContext;

public class TextLine implements Placeable
{
    private final BitmapFont font;
    private final float spacing;
    private final float speed;
    private final SmoothValue position;
    private AnimatedChar[] glyphs = new AnimatedChar[0];
    private AnimatedChar[] previousGlyphs;
    private float totalWidth;
    private String text = "";

    public TextLine(BitmapFont font, float spacing, float speed, float start, float size, Anchor anchor)
    {
        this.font = font;
        this.spacing = spacing;
        this.speed = speed;
        this.position = new SmoothValue(speed, start, size, anchor);
    }

    @Override
    public SmoothValue getPosition()
    {
        return position;
    }

    public void setPosition(float position)
    {
        this.position.setValue(position);
    }

    public void render(Batch batch, AlphaSource alphaSource, RenderContext context, float deltaSeconds)
    {
        position.update();
        for (AnimatedChar glyph : glyphs)
            glyph.render(batch, alphaSource, context, deltaSeconds);

        // previousGlyphs holds the old array, in which reused glyphs were nulled out, so only
        // glyphs being faded out are drawn here. The array is dropped once all of them have
        // finished.
        AnimatedChar[] previousGlyphs = this.previousGlyphs;
        if (previousGlyphs != null)
        {
            boolean finished = true;
            for (AnimatedChar glyph : previousGlyphs)
            {
                if (glyph != null && !glyph.isFinished())
                {
                    glyph.render(batch, alphaSource, context, deltaSeconds);
                    finished = false;
                }
            }

            if (finished)
                this.previousGlyphs = null;
        }
    }

    public void setText(String text, boolean animated)
    {
        String oldText = this.text;
        // null is treated as the empty string, so clearing the line fades out every glyph.
        if (text == null)
            text = "";

        if (!text.equals(oldText))
        {
            this.text = text;

            final int n = text.length();
            AnimatedChar[] newGlyphs = new AnimatedChar[n];
            final AnimatedChar[] glyphs = this.glyphs;
            float xOffset = 0f;
            for (int i = 0; i < n; i++)
            {
                final char c = text.charAt(i);
                // Reuse an existing glyph showing the same character, if any
                AnimatedChar lastGlyph = null;
                // The first old glyph with the same character is taken and its slot nulled so it
                // is not matched twice. For 12:30 to 12:31, the 1, 2, colon and 3 are reused, the
                // final 1 is new and the old 0 fades out.
                for (int j = 0, len = glyphs.length; j < len; j++)
                {
                    AnimatedChar glyph = glyphs[j];
                    if (glyph != null)
                    {
                        final char glyphChar = glyph.getText().charAt(0);
                        if (c == glyphChar)
                        {
                            glyphs[j] = null;
                            lastGlyph = glyph;
                            break;
                        }
                    }
                }

                if (lastGlyph != null)
                    lastGlyph.setPosition(xOffset, animated);
                else
                {
                    lastGlyph = new AnimatedChar(font, this, speed, xOffset, 0f, Anchor.LEFT);
                    lastGlyph.setText(c + "", animated);
                }

                newGlyphs[i] = lastGlyph;
                xOffset += lastGlyph.getWidth() + spacing;
            }

            for (AnimatedChar last : glyphs)
            {
                if (last != null)
                    last.setText("", animated);
            }

            // Offsets accumulate glyph width plus spacing, and the trailing spacing is removed
            // before resizing, so the anchor positions the whole line.
            totalWidth = xOffset - spacing;
            position.setSize(totalWidth, animated);
            this.glyphs = newGlyphs;
            this.previousGlyphs = glyphs;
        }
    }
}
