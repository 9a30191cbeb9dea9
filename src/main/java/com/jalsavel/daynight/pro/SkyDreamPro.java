/*
 * Pro screensaver that takes its preferences from the daydream XML resource and declines to set up
 * an ad view.
 */
package com.jalsavel.daynight.pro;

import android.view.ViewStub;

import com.jalsavel.common.daydream.DayNightScreenSaver;

public class SkyDreamPro extends DayNightScreenSaver {
    @Override
    protected int getPreferencesResId() {
        return R.xml.preferences_daydream;
    }

    @Override
    protected boolean setupAdView(ViewStub adViewStub) {
        return false;
    }
}
