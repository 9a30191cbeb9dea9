/*
 * Maps each selectable clock face to the layer class that draws it. ClockSettings stores the
 * constant name in preferences and reads it back with valueOf, defaulting to DIGIT12.
 */
package com.jalsavel.common.scene.settings;

import com.jalsavel.common.scene.Layer;
import com.jalsavel.common.gdx.scene.clock.digital.ClockLayer;
import com.jalsavel.common.gdx.scene.clock.none.EmptyClockLayer;
import com.jalsavel.common.gdx.scene.clock.words.TouchClockLayer;

public enum ClockFaceType
{
    NONE(EmptyClockLayer.class),
    DIGIT12(ClockLayer.class),
    PEBBLE(TouchClockLayer.class),;

    public static final ClockFaceType DEFAULT = DIGIT12;

    public final Class<? extends Layer> layerClass;

    private ClockFaceType(Class<? extends Layer> layerClass)
    {
        this.layerClass = layerClass;
    }
}
