/*
 * Declares no members of its own, so subclasses get BaseTabbedLiteSettingsActivity unchanged.
 */
package com.jalsavel.skyatdawnlw.common.activity;

public abstract class BaseTabbedLiteSettingsActivity2 extends BaseTabbedLiteSettingsActivity {
}
