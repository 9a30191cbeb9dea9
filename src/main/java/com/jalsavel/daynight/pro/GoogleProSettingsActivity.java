/*
 * Concrete settings screen that inherits all behavior from the abstract pro settings activity.
 */
package com.jalsavel.daynight.pro;

public class GoogleProSettingsActivity extends ProSettingsActivity {
}
