/*
 * A dialog preference that edits one time with a TimePicker and stores it as an HH:mm string. On
 * load the stored text is parsed into hour and minute. The summary is the XML summary used as a
 * format string with the time filled in. On confirm the time first goes to an optional validator:
 * a rejection shows a toast and keeps the old time, otherwise the fields, summary and stored value
 * are updated.
 */
package com.jalsavel.daynight;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TimePicker;
import android.widget.Toast;

import com.jalsavel.daynight.pro.R;

import logging.core.Logger;

public class SkyTimePreference extends DialogPreference {
  private int hour = 0;
  private int minute = 0;
  private String time = "00:00";
  private TimePicker picker = null;
  /**
   * Read once in the constructor; a summary such as "Dawn at %s" shows "Dawn at 06:30".
   */
  private String summaryFormat = "";
  private PreferenceValidator clashValidator;

  public SkyTimePreference(Context context, AttributeSet attrs) {
    super(context, attrs);

    setPositiveButtonText(R.string.set);
    setNegativeButtonText(R.string.cancel);

    CharSequence summary = super.getSummary();
    summaryFormat = summary == null ? "" : summary.toString();
  }

  public void setClashValidator(PreferenceValidator clashValidator) {
    this.clashValidator = clashValidator;
  }

  public String getTime() {
    return time;
  }

  @Override
  protected View onCreateDialogView() {
    // A new picker for each dialog; onBindDialogView then loads the current hour and minute into
    // it.
    picker = new TimePicker(getContext());
    return picker;
  }

  @Override
  protected void onBindDialogView(View v) {
    super.onBindDialogView(v);
    picker.setCurrentHour(hour);
    picker.setCurrentMinute(minute);
  }

  @Override
  protected void onDialogClosed(boolean positiveResult) {
    super.onDialogClosed(positiveResult);

    if (positiveResult) {
      int newHour = picker.getCurrentHour();
      int newMinute = picker.getCurrentMinute();
      String newTime = formatTime(newHour, newMinute);
      if (clashValidator != null) {
        String errorMsg = clashValidator.validate(newTime);
        if (errorMsg != null) {
          // The time clashed and we don't allow that.
          Toast.makeText(getContext(), errorMsg, Toast.LENGTH_SHORT).show();
          // Returns before any field or stored value changes, so the summary still shows the
          // previous time.
          return;
        }
      }

      hour = newHour;
      minute = newMinute;
      time = newTime;
      setSummary(getSummary());

      // The change listener can refuse the new string and stop it being stored, but the fields and
      // summary have already changed by then.
      if (callChangeListener(newTime)) {
        persistString(newTime);
        notifyChanged();
      }
    }
  }

  @Override
  protected Object onGetDefaultValue(TypedArray a, int index) {
    return a.getString(index);
  }

  @Override
  protected void onSetInitialValue(boolean restoreValue, Object defaultValue) {
    String newTime;
    // Restoring reads the stored string and falls back to the XML default, or to 00:00 when none
    // is given; otherwise the default itself is used.
    if (restoreValue) {
      if (defaultValue == null) {
        newTime = getPersistedString("00:00");
      } else {
        newTime = getPersistedString(defaultValue.toString());
      }
    } else {
      newTime = defaultValue.toString();
    }

    int[] hourAndMinute = parseTime(newTime);
    hour = hourAndMinute[0];
    minute = hourAndMinute[1];
    // Keeps the raw string while hour and minute hold parsed numbers: a stored "7:5" gives 7 and
    // 5, but getTime still returns "7:5".
    time = newTime;

    // Make sure summary format is updated.
    setSummary(getSummary());
  }

  /**
   * Splits on ':' and parses the first two parts. Any failure, such as "abc" with no minute part,
   * is logged and gives 0 and 0.
   */
  private static int[] parseTime(String time) {
    int[] results = new int[2];
    try {
      String[] timeParts = time.split(":");
      results[0] = Integer.parseInt(timeParts[0]);
      results[1] = Integer.parseInt(timeParts[1]);
    } catch (Exception e) {
      Logger.d(e, "Unable to parse time string: " + time);
      results[0] = 0;
      results[1] = 0;
    }

    return results;
  }

  private static String formatTime(int hour, int minute) {
    // Format time properly.
    StringBuilder builder = new StringBuilder();
    // Pads each part to two digits: 7 and 5 give "07:05", and 13 and 45 give "13:45".
    builder.append(hour < 10 ? "0" : "");
    builder.append(hour);
    builder.append(minute < 10 ? ":0" : ":");
    builder.append(minute);

    return builder.toString();
  }

  @Override
  public CharSequence getSummary() {
    // Rebuilt from hour and minute on each call, not from the time string.
    return summaryFormat == null ? null : String.format(summaryFormat, formatTime(hour, minute));
  }
}
