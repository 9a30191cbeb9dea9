/*
 * Exposes a SmoothValue so child glyphs can offset from their parent's position.
 */
package com.jalsavel.common.scene.text;

public interface Placeable
{
    public SmoothValue getPosition();
}
