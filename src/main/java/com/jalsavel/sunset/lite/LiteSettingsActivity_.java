/*
 * Abstract subclass of BaseTabbedLiteSettingsActivity2 that declares no members.
 */
package com.jalsavel.sunset.lite;

import com.jalsavel.skyatdawnlw.common.activity.BaseTabbedLiteSettingsActivity2;

public abstract class LiteSettingsActivity_ extends BaseTabbedLiteSettingsActivity2 {}
