/*
 * Carries what a layer needs to initialize: the base resource param data plus the layer type,
 * alpha source and clock settings, which LayerFactory passes to CustomAsset.initialize.
 */
package com.jalsavel.common.scene.factory;

import android.content.Context;

import com.jalsavel.common.scene.AlphaSource;
import com.jalsavel.common.scene.CustomAsset;
import com.jalsavel.common.scene.Layer;
import com.jalsavel.common.scene.settings.ClockSettings;
import com.jalsavel.skyatdawnlw.common.engine.DisplayInfo;
import com.jalsavel.skyatdawnlw.common.engine.resource.ResourceParam;
import com.jalsavel.skyatdawnlw.common.engine.config.SceneConfig;

public class LayerParam extends ResourceParam<CustomAsset>
{
    public final Layer layerType;
    public final AlphaSource alphaSource;
    public final ClockSettings clockSettings;

    public LayerParam(Context context, SceneConfig config, DisplayInfo resources, Layer layerType, AlphaSource alphaSource)
    {
        super(context, config, resources);
        this.layerType = layerType;
        this.alphaSource = alphaSource;
        // The cast throws ClassCastException unless the config's settings object is a
        // ClockSettings.
        this.clockSettings = (ClockSettings)config.getSettings();
    }
}
