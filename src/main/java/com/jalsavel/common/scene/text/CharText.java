/*
 * Shows a fixed-length run of characters, each an AnimatedChar laid out once at construction from
 * the width of the original character plus spacing. setText swaps the characters in place, so the
 * per-character offsets stay as built.
 */
package com.jalsavel.common.scene.text;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.jalsavel.common.scene.AlphaSource;
import com.jalsavel.skyatdawnlw.common.Logger;
import com.jalsavel.skyatdawnlw.common.engine.RenderContext;

public class CharText implements Placeable
{
    private final SmoothValue position;
    private AnimatedChar[] glyphs;
    private String text;
    private float width;

    public CharText(BitmapFont font, String text, float spacing, float speed, float start, float size, Anchor anchor)
    {
        // position must exist before the glyphs are built, because each AnimatedChar takes this
        // object's SmoothValue as its parent.
        position = new SmoothValue(speed, start, size, anchor);

        this.text = text;

        final int n = text.length();
        glyphs = new AnimatedChar[n];

        GlyphLayout layout = new GlyphLayout();
        float offset = 0;
        for (int i = 0; i < n; i++)
        {
            layout.setText(font, String.valueOf(text.charAt(i)));
            float width = layout.width;
            if (width == 0)
                Logger.warn("Missing character: " + text.charAt(i));
            // Glyphs get speed 1, so their own position jumps straight to any target. They start
            // without text, so nothing is drawn until setText is called.
            glyphs[i] = new AnimatedChar(font, this, 1f, offset, 0f, Anchor.LEFT);
            offset += width + spacing;
        }

        // The trailing spacing is removed: widths 10 and 12 with spacing 2 give offsets 0 and 12
        // and a width of 24.
        this.width = offset - spacing;
        position.setSize(width, false);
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
    }

    public void setText(String text, boolean animated)
    {
        // The glyph count comes from the constructor text, which setText does not replace. Extra
        // characters are dropped and missing ones become empty strings.
        final int count = this.text.length();
        final int newCount = Math.min(text.length(), count);
        int i;
        for (i = 0; i < newCount; i++)
            glyphs[i].setText(String.valueOf(text.charAt(i)), animated);
        for (; i < count; i++)
            glyphs[i].setText("", animated);
    }
}
