/*
 * Render setup for the free noon wallpaper. It starts from the noon base, keeping the static
 * afternoon sky, then forces reduced values for style, effects, blend, density, preset, variant
 * and quality.
 */
package com.jalsavel.noonsky.lite;

import com.jalsavel.noonsky.NoonRenderConfig;
import com.jalsavel.skyatdawnlw.common.render.config.PreferenceKeys;
import com.jalsavel.skyatdawnlw.common.render.config.values.RenderBlend;
import com.jalsavel.skyatdawnlw.common.render.config.values.RenderQuality;
import com.jalsavel.skyatdawnlw.common.render.config.values.RenderStyle;
import com.jalsavel.skyatdawnlw.common.render.config.values.SceneDensity;
import com.jalsavel.skyatdawnlw.common.render.config.values.ScenePreset;
import com.jalsavel.skyatdawnlw.common.render.config.values.SceneVariant;

public class NoonLiteRenderConfig extends NoonRenderConfig {
	// Fixed, reduced settings for the free version.
	@Override
	public void configureRender(final PreferenceKeys p) {
		// Runs first so the lite values below replace anything the base sets, while the sky mode
		// it sets is kept.
		super.configureRender(p);
		p.renderStyle = RenderStyle.LITE;
        p.primaryEffectEnabled = false;
        p.secondaryEffectEnabled = false;
		p.simplifiedRendering = true;
		p.renderBlend = RenderBlend.MEDIUM;
        p.sceneDensity = SceneDensity.LITE;
        p.scenePreset = ScenePreset.LITE;
        p.sceneVariant = SceneVariant.LITE;
        p.renderQuality = RenderQuality.NEVER;
	}
}
