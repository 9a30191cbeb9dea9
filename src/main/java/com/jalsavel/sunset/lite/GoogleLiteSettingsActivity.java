/*
 * Declares no members; all behaviour comes from LiteSettingsActivity.
 */
package com.jalsavel.sunset.lite;

public class GoogleLiteSettingsActivity extends LiteSettingsActivity {}
