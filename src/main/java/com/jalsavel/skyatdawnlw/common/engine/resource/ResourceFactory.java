package com.jalsavel.skyatdawnlw.common.engine.resource;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.SynchronousAssetLoader;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Array;
import com.jalsavel.skyatdawnlw.common.engine.settings.FixedSettings;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads resources that are code rather than files: the AssetManager names each by its class, the
 * registered Resource lists the files it needs, and createResource makes it once they are loaded.
 */
public abstract class ResourceFactory<T> extends SynchronousAssetLoader<T, ResourceParam<T>> {
  protected final Map<Class, Resource<T>> factories = new HashMap<Class, Resource<T>>();

  public ResourceFactory() {
    super(fileName -> null);
  }

  public void registerAll(Map<? extends Class, ? extends Resource<T>> resources) {
    factories.putAll(resources);
  }

  protected abstract Object createResource(AssetManager assetManager, ResourceDef def,
      ResourceParam param);

  @Override
  public Array<AssetDescriptor> getDependencies(String fileName, FileHandle file,
      ResourceParam<T> param) {
    Resource<T> resource = factories.get(new ResourceDef(fileName).resourceClass);
    return resource == null ? null : resource.getAssets(param.config.getSettings(),
        new FixedSettings(param.context, param.config, param.resources));
  }

  @Override
  @SuppressWarnings("unchecked")
  public T load(AssetManager assetManager, String fileName, FileHandle file,
      ResourceParam<T> param) {
    return (T) createResource(assetManager, new ResourceDef(fileName), param);
  }
}
