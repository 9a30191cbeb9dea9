/*
 * Declares no members; all behaviour comes from ProSettingsActivity.
 */
package com.jalsavel.sunset.pro;

public class GoogleProSettingsActivity extends ProSettingsActivity {}
