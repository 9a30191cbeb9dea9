/*
 * Base for checks that report a clash for a given time value.
 */
package com.jalsavel.daynight;

public abstract class SkyTimeValidator {
    public abstract String findClash(final String timeValue);
}
