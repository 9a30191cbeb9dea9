/*
 * Lays out a row of text segments, one AnimatedChar per string, placed end to end from their
 * measured widths. Changing one segment with setText re-runs the layout, so the following segments
 * shift and the row's size, and with it its anchored start, is updated.
 */
package com.jalsavel.common.scene.text;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.jalsavel.common.scene.AlphaSource;
import com.jalsavel.skyatdawnlw.common.engine.RenderContext;

public class TextRow implements Placeable
{
    private final SmoothValue position;
    private AnimatedChar[] glyphs;
    private float width;
    private float spacing = 0f;

    public TextRow(BitmapFont font, String[] text, float speed, float start, float size, Anchor anchor)
    {
        position = new SmoothValue(speed, start, size, anchor);

        glyphs = new AnimatedChar[text.length];

        final int n = glyphs.length;
        for (int i = 0; i < n; i++)
        {
            glyphs[i] = new AnimatedChar(font, this, speed, 0, 0, Anchor.LEFT);
            glyphs[i].setText(text[i], false);
        }

        layout(false);
    }

    private void layout(boolean animated)
    {
        // Offsets add each segment's width plus spacing, which is 0 here, so segments of width 30
        // and 20 sit at 0 and 30 for a row width of 50.
        float offset = 0f;
        for (AnimatedChar glyph : glyphs)
        {
            glyph.setPosition(offset);
            offset += glyph.getWidth() + spacing;
        }

        width = offset - spacing;
        position.setSize(width, animated);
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

    public void setText(String text, int index, boolean animated)
    {
        // index must lie within the constructor's array; the row keeps as many segments as the
        // text array it was built with.
        glyphs[index].setText(text, animated);
        layout(animated);
    }
}
