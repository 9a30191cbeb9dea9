/*
 * Pro render setup for noon: it turns the pro flag on and the extra pro flag off, then turns off
 * both effects on top of the static afternoon sky.
 */
package com.jalsavel.noonsky.pro;

import com.jalsavel.noonsky.NoonRenderConfig;
import com.jalsavel.skyatdawnlw.common.render.config.PreferenceKeys;

public class NoonProRenderConfig extends NoonRenderConfig {
    @Override
    public void configureOptions(PreferenceKeys opt) {
        super.configureOptions(opt);
        opt.proFeaturesEnabled = true;
        opt.extraProFeaturesEnabled = false;
    }

    @Override
    public void configureRender(final PreferenceKeys p) {
        // The base call keeps the static afternoon sky mode.
        super.configureRender(p);
        p.primaryEffectEnabled = false;
        p.secondaryEffectEnabled = false;
    }
}
