/*
 * Cuts the evening scene down for the lite build. It keeps the parent's STATIC_EVENING scene type
 * and lowers sky, cloud, tree and grass detail to BASIC. It also turns off stars, shooting stars,
 * birds and tree interaction, while keeping tree sway on.
 */
package com.jalsavel.sunset.lite;

import com.jalsavel.skyatdawnlw.common.scene.config.SceneConfig;
import com.jalsavel.skyatdawnlw.common.scene.config.options.CloudDetail;
import com.jalsavel.skyatdawnlw.common.scene.config.options.GrassDetail;
import com.jalsavel.skyatdawnlw.common.scene.config.options.SkyDetail;
import com.jalsavel.skyatdawnlw.common.scene.config.options.TreeDetail;
import com.jalsavel.sunset.SunsetSettings;

public class LiteSunsetSettings extends SunsetSettings {

    @Override
    public void configure(SceneConfig settings) {
        // Runs first so that the values below override anything the parent sets.
        super.configure(settings);
        settings.skyDetail = SkyDetail.BASIC;
        settings.starsEnabled = false;
        settings.shootingStarsEnabled = false;
        settings.birdsEnabled = false;
        settings.cloudDetail = CloudDetail.BASIC;
        settings.treeInteractionEnabled = false;
        settings.treeSwayEnabled = true;
        settings.treeDetail = TreeDetail.BASIC;
        settings.grassDetail = GrassDetail.BASIC;
    }
}
