package com.jalsavel.common.gdx.scene;

import com.jalsavel.common.scene.AlphaSource;

/**
 * A layer's layout state that its assets draw with: for now its opacity.
 */
public class LayoutData implements AlphaSource
{
    public float alpha = 1f;

    @Override
    public float getAlpha()
    {
        return alpha;
    }
}
