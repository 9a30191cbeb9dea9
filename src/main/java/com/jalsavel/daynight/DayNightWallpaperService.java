package com.jalsavel.daynight;

import com.jalsavel.daynight.pro.R;
import com.jalsavel.skyatdawnlw.common.WallpaperEngineFactory;
import com.jalsavel.skyatdawnlw.common.WallpaperService;
import com.jalsavel.skyatdawnlw.common.render.sky.scene.SceneRenderer;

public abstract class DayNightWallpaperService extends WallpaperService {
  @Override
  public int getPreferencesXmlId() {
    return R.xml.preferences_daynight;
  }

  @Override
  public SceneRenderer getSceneRenderer() {
    // Returns null, so this service supplies no scene renderer of its own. Rendering comes from
    // the factory below.
    return null;
  }

  @Override
  public WallpaperEngineFactory createWallpaperRenderer() {
    return new DayNightRenderer();
  }
}
