package com.jalsavel.skyatdawnlw.common.engine.resource;

/**
 * A resource as the AssetManager names it: by the name of its class.
 */
public class ResourceDef {
  public final Class resourceClass;

  public ResourceDef(String fileName) {
    try {
      resourceClass = Class.forName(fileName);
    } catch (ClassNotFoundException e) {
      throw new IllegalArgumentException("No resource class " + fileName, e);
    }
  }
}
