package com.jalsavel.skyatdawnlw.common.engine.resource;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.utils.Array;
import com.jalsavel.skyatdawnlw.common.engine.settings.FixedSettings;
import com.jalsavel.skyatdawnlw.common.engine.settings.SceneSettings;

/**
 * Lists the files that a resource of type T needs loaded before it is made.
 */
public interface Resource<T> {
  Array<AssetDescriptor> getAssets(SceneSettings settings, FixedSettings displayInfo);
}
