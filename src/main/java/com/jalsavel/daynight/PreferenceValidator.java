package com.jalsavel.daynight;

/**
 * Used by SkyTimePreference to vet a picked time. A null result means the time is accepted.
 */
public abstract class PreferenceValidator {
  /**
   * Checks whether the new value is valid.
   * @param newValue New value to check.
   * @return If non-null, the new value is invalid and this string is the error message.
   */
  public abstract String validate(String newValue);
}
