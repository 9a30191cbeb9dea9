package com.jalsavel.common.scene;

/**
 * The opacity, from 0 to 1, that text is drawn with.
 */
public interface AlphaSource
{
    float getAlpha();
}
