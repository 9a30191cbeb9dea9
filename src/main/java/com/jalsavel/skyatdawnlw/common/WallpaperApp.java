package com.jalsavel.skyatdawnlw.common;

import android.app.Application;

/**
 * The Application that every edition's app class extends.
 */
public class WallpaperApp extends Application {
}
