/*
 * Declares no members; all behaviour comes from LiteSettingsActivity.
 */
package com.jalsavel.thunder.lite;

public class GoogleLiteSettingsActivity extends LiteSettingsActivity {}
