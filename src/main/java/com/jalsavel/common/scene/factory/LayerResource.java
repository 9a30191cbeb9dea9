/*
 * Marker type for resources whose loaded value is a CustomAsset.
 */
package com.jalsavel.common.scene.factory;

import com.jalsavel.common.scene.CustomAsset;
import com.jalsavel.skyatdawnlw.common.engine.resource.Resource;

public interface LayerResource extends Resource<CustomAsset>
{
}
