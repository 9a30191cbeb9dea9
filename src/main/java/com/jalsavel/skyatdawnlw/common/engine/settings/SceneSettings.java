package com.jalsavel.skyatdawnlw.common.engine.settings;

/**
 * Settings that decide which files a scene's resources need.
 */
public interface SceneSettings {
}
