/*
 * Registers loaders on a libGDX AssetManager: the base class's loaders first, then a FreeType font
 * generator loader that reads internal files, and a LayerFactory that loads CustomAsset types.
 */
package com.jalsavel.common.daydream.assets;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGeneratorLoader;
import com.jalsavel.common.scene.CustomAsset;
import com.jalsavel.common.scene.factory.LayerFactory;
import com.jalsavel.skyatdawnlw.common.render.assets.AssetLoaderBase;

public class AssetLoaderSetup extends AssetLoaderBase {
    @Override
    public void registerLoaders(AssetManager assetManager) {
        // Base registrations go in first, so for the two types set below, the loaders set here are
        // the ones in effect afterwards.
        super.registerLoaders(assetManager);
        
        assetManager.setLoader(
                FreeTypeFontGenerator.class,
                new FreeTypeFontGeneratorLoader(new InternalFileHandleResolver()));
        
        assetManager.setLoader(
                CustomAsset.class,
                new LayerFactory());
    }
}
