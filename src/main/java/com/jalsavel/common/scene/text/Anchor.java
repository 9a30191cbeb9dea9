/*
 * A fraction from 0 to 1 naming which point of a span sits at its position; SmoothValue places
 * start at value - size * anchor, so value 100, size 40 and CENTER give 80.
 */
package com.jalsavel.common.scene.text;

public class Anchor
{
    public static final Anchor CENTER = new Anchor(0.5f);
    public static final Anchor LEFT = new Anchor(0f);
    public static final Anchor RIGHT = new Anchor(1f);
    public final float value;

    public Anchor(float value)
    {
        if (value < 0 || value > 1)
            throw new IllegalArgumentException("Anchor value must be between 0 and 1.");

        this.value = value;
    }
}
