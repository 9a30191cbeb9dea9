/*
 * Builds clock layer instances for the resource system. The constructor registers the factories
 * each layer class provides, and createResource routes every request through createLayer.
 * createLayer checks the param and the registered class, instantiates the class reflectively and
 * initializes it from the LayerParam fields.
 */
package com.jalsavel.common.scene.factory;

import com.badlogic.gdx.assets.AssetManager;
import com.jalsavel.common.scene.CustomAsset;
import com.jalsavel.common.gdx.scene.clock.digital.ClockLayer;
import com.jalsavel.common.gdx.scene.clock.none.EmptyClockLayer;
import com.jalsavel.common.gdx.scene.clock.words.TouchClockLayer;
import com.jalsavel.skyatdawnlw.common.engine.resource.ResourceDef;
import com.jalsavel.skyatdawnlw.common.engine.resource.ResourceFactory;
import com.jalsavel.skyatdawnlw.common.engine.resource.ResourceParam;

public class LayerFactory extends ResourceFactory
{
    public LayerFactory()
    {
        registerAll(EmptyClockLayer.createFactories());
        registerAll(ClockLayer.createFactories());
        registerAll(TouchClockLayer.createFactories());
    }

    protected CustomAsset createLayer(AssetManager assetManager, ResourceDef def, ResourceParam<CustomAsset> param)
    {
        if (!(param instanceof LayerParam))
            throw new IllegalArgumentException("Param must be a clock resource param");

        // The definition's resourceClass must be a key in the inherited factories map, which is
        // filled by the registerAll calls in the constructor.
        Class clazz = def.resourceClass;
        if (!factories.containsKey(clazz))
            throw new IllegalArgumentException("Resource class has not been registered");

        try
        {
            LayerParam clockParam = (LayerParam)param;
            // newInstance needs an accessible no-argument constructor; reflective failures are
            // rethrown as RuntimeException with the cause attached.
            CustomAsset layer = (CustomAsset)clazz.newInstance();
            layer.initialize(assetManager, clockParam.context, clockParam.config, clockParam.clockSettings, clockParam.resources, clockParam.layerType, clockParam.alphaSource);
            return layer;
        }
        catch (IllegalAccessException | InstantiationException e)
        {
            throw new RuntimeException("Unable to create layer instance", e);
        }
    }

    @Override
    protected Object createResource(AssetManager assetManager, ResourceDef def, ResourceParam param)
    {
        return createLayer(assetManager, def, param);
    }
}
