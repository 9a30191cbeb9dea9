/*
 * Animates a horizontal start and a second coordinate, end, toward their targets by a fixed
 * fraction of the remaining gap per update. The start target is value - size * anchor, recomputed
 * by setValue and setSize. getStart and getEnd add the parent's values recursively, so children
 * move with their parent.
 */
package com.jalsavel.common.scene.text;

public class SmoothValue
{
    private final float speed;
    private float value;
    private float start, end;
    private SmoothValue parent;
    private float targetStart;
    private float targetEnd;
    private float size;
    private float anchor;
    private boolean startRising;
    private boolean endRising;

    public SmoothValue(float speed, float position, float size, Anchor anchor)
    {
        this(null, speed, position, size, anchor);
    }

    public SmoothValue(SmoothValue parent, float speed, float position, float size, Anchor anchor)
    {
        this.parent = parent;
        this.speed = speed;
        this.anchor = anchor.value;
        setValue(position, false);
        // The size argument goes to end, not to the size field, which stays 0 until setSize; start
        // therefore begins exactly at position.
        setEnd(size, false);
    }

    /**
     * Each axis moves speed times the gap, so with speed 0.5 from 0 toward 10 it goes 5, 7.5,
     * 8.75. It snaps when the gap is under 0.0001, or when it overshoots in the direction recorded
     * at the time the target was set.
     */
    public void update()
    {
        if (start != targetStart)
        {
            final boolean rising = startRising;
            final float diff = targetStart - start;
            float amount = diff * speed;
            final float EPSILON = .0001f;
            if (Math.abs(diff) < EPSILON || (rising && targetStart < start) || (!rising && targetStart > start))
                start = targetStart;
            else
                start += amount;
        }

        if (end != targetEnd)
        {
            boolean rising = endRising;
            final float diff = targetEnd - end;
            float amount = diff * speed;
            final float EPSILON = .0001f;
            if (Math.abs(diff) < EPSILON || (rising && targetEnd < end) || (!rising && targetEnd > end))
                end = targetEnd;
            else
                end += amount;
        }
    }

    public void setValue(float value)
    {
        setValue(value, true);
    }

    public void setValue(float value, boolean animated)
    {
        this.value = value;
        updateTargets(animated);
    }

    public void updateTargets(boolean animated)
    {
        float targetStart = value - this.size * anchor;
        this.targetStart = targetStart;
        if (!animated)
            this.start = targetStart;
        // The direction is recorded after any unanimated snap, so an immediate jump counts as
        // rising.
        this.startRising = targetStart >= this.start;
    }

    public float getStart()
    {
        return (parent == null ? 0 : parent.getStart()) + start;
    }

    public void setEnd(float end, boolean animated)
    {
        this.targetEnd = end;
        if (!animated)
            this.end = end;
        this.endRising = end >= this.end;
    }

    public float getEnd()
    {
        return (parent == null ? 0 : parent.getEnd()) + end;
    }

    public void setSize(float size, boolean animated)
    {
        this.size = size;
        updateTargets(animated);
    }
}
