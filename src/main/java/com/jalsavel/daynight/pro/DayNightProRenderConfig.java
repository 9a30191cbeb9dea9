/*
 * Turns on both pro feature flags on top of the day-night renderer's own options.
 */
package com.jalsavel.daynight.pro;

import com.jalsavel.daynight.DayNightRenderer;
import com.jalsavel.skyatdawnlw.common.render.config.PreferenceKeys;

public class DayNightProRenderConfig extends DayNightRenderer {
    @Override
    public void configureOptions(final PreferenceKeys opt) {
        // Parent options are applied first, so these two flags override any value it set.
        super.configureOptions(opt);

        opt.proFeaturesEnabled = true;
        opt.extraProFeaturesEnabled = true;
    }
}
