/*
 * A base for clock-face text assets that a SceneLayer draws. The generic initialize call is sealed
 * here: it narrows the layer and alpha source to SceneLayer and LayoutData and forwards everything
 * to init, which each face implements to build its fonts and state. createFont turns a FreeType
 * generator into a coloured BitmapFont limited to a given character set. assetArray wraps
 * descriptors in a libGDX Array.
 */
package com.jalsavel.common.gdx.scene;

import android.content.Context;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.utils.Array;
import com.jalsavel.common.scene.AlphaSource;
import com.jalsavel.common.scene.ClockLayer;
import com.jalsavel.common.scene.Layer;
import com.jalsavel.common.scene.settings.ClockSettings;
import com.jalsavel.skyatdawnlw.common.engine.DisplayInfo;
import com.jalsavel.skyatdawnlw.common.engine.config.SceneConfig;

/**
 * A clock face's text, made for the SceneLayer that draws it.
 */
public abstract class ClockAsset extends ClockLayer
{
    public static Array<AssetDescriptor> assetArray(AssetDescriptor... descriptors)
    {
        return new Array<AssetDescriptor>(descriptors);
    }

    @Override
    public final void initialize(AssetManager assetManager, Context context, SceneConfig config,
            ClockSettings settings, DisplayInfo displayInfo, Layer layer, AlphaSource alphaSource)
    {
        // Both casts require the caller to pass a SceneLayer and a LayoutData. Any other type
        // throws ClassCastException here, before init runs.
        init(assetManager, context, config, settings, displayInfo, (SceneLayer) layer,
                (LayoutData) alphaSource);
    }

    /**
     * Subclasses do their setup here instead of in initialize, which is final so the casts above
     * always happen first.
     */
    public abstract void init(AssetManager assetManager, Context context, SceneConfig sceneConfig,
            ClockSettings settings, DisplayInfo displayInfo, SceneLayer parentLayer,
            LayoutData layoutData);

    /**
     * A font of the given pixel size holding only the given characters, drawn in color.
     */
    protected BitmapFont createFont(FreeTypeFontGenerator generator, int size, String characters,
            Color color)
    {
        FreeTypeFontGenerator.FreeTypeFontParameter parameter =
                new FreeTypeFontGenerator.FreeTypeFontParameter();
        parameter.size = size;
        // FreeType renders glyphs only for these characters, which keeps the font texture small.
        // Every character the face can ever show must therefore be in this string.
        parameter.characters = characters;
        BitmapFont font = generator.generateFont(parameter);
        // The colour is stored on the font itself, so every later draw with this font uses it
        // until setColor is called again.
        font.setColor(color);
        return font;
    }
}
