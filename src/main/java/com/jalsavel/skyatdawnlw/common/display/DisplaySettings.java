package com.jalsavel.skyatdawnlw.common.display;

import android.content.Context;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

/**
 * The display options that a full-screen sky view shares.
 */
public class DisplaySettings {
  public static void apply(Context context, AndroidApplicationConfiguration config) {
    config.useImmersiveMode = true;
  }
}
