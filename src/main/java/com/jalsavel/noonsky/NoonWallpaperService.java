package com.jalsavel.noonsky;

import com.jalsavel.noonsky.base.R;
import com.jalsavel.skyatdawnlw.common.WallpaperService;
import com.jalsavel.skyatdawnlw.common.render.config.values.SceneRenderer;

/**
 * Shared noon service. The preference XML and the afternoon scene are fixed here; subclasses only
 * supply the renderer factory.
 */
public abstract class NoonWallpaperService extends WallpaperService {
    @Override
    public int getPreferencesXml() {
        return R.xml.preferences_noonsky;
    }

    @Override
    public SceneRenderer getSceneRenderer() {
        return SceneRenderer.AFTERNOON;
    }
}
