package com.jalsavel.skyatdawnlw.common.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v7.preference.Preference;

import com.jalsavel.daynight.pro.BuildConfig;
import com.jalsavel.skyatdawnlw.common.AppInfo;

/**
 * What the settings screens start: the store, a share, a feedback e-mail, a home screen shortcut.
 */
public class IntentHelper {
  private static void onClick(Preference preference, Runnable action) {
    if (preference != null) {
      preference.setOnPreferenceClickListener(clicked -> {
        action.run();
        return true;
      });
    }
  }

  public static void setupFeedbackPreference(Activity activity, Preference preference,
      AppInfo info) {
    onClick(preference, () -> sendFeedback(activity,
        buildFeedbackBody(info.getAppText(activity), activity)));
  }

  /**
   * Rates the installed app in Google Play.
   */
  public static void setupRateAppPreference(Activity activity, Preference preference) {
    onClick(preference,
        () -> openMarket(activity, "market://details?id=" + activity.getPackageName()));
  }

  public static void setupShortcutPreference(Activity activity, Preference preference,
      Class<?> welcomeActivity) {
    onClick(preference, () -> createShortcut(activity, welcomeActivity,
        activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString()));
  }

  public static void openFacebookPage(Context context) {
    openMarket(context, "https://www.facebook.com");
  }

  /**
   * A dialog with the build and the device, for the developers.
   */
  public static void showDeveloperInfo(Context context) {
    new AlertDialog.Builder(context).setTitle("Developer info")
        .setMessage(BuildConfig.APPLICATION_ID + " " + BuildConfig.VERSION_NAME + " ("
            + BuildConfig.VERSION_CODE + ", " + BuildConfig.BUILD_TYPE + ", " + BuildConfig.FLAVOR
            + ")\nAndroid " + Build.VERSION.RELEASE + ", " + Build.MANUFACTURER + " " + Build.MODEL)
        .setPositiveButton(android.R.string.ok, null).show();
  }

  /**
   * Stores value under key in the shared settings, so that what it marks is not shown again.
   */
  public static void markShown(Context context, String key, String value) {
    context.getSharedPreferences(PrefUtils.SETTINGS_NAME, Context.MODE_PRIVATE).edit()
        .putString(key, value).apply();
  }

  public static void openMarket(Context context, String uri) {
    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
  }

  public static void shareText(Context context, String text, String subject) {
    Intent share = new Intent(Intent.ACTION_SEND);
    share.setType("text/plain");
    share.putExtra(Intent.EXTRA_SUBJECT, subject);
    share.putExtra(Intent.EXTRA_TEXT, text);
    context.startActivity(share);
  }

  /**
   * The body followed by what a reply needs: the app's version, Android's and the device.
   */
  public static String buildFeedbackBody(String body, Context context) {
    return body + "\n\n" + getVersionSummary(context) + "\nAndroid " + Build.VERSION.RELEASE
        + " (" + Build.VERSION.SDK_INT + "), " + Build.MANUFACTURER + " " + Build.MODEL;
  }

  public static void sendFeedback(Context context, String body) {
    Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
    mail.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
    mail.putExtra(Intent.EXTRA_TEXT, body);
    context.startActivity(mail);
  }

  /**
   * "Version 1.4.00", or null when the package cannot be read.
   */
  public static String getVersionSummary(Context context) {
    try {
      return "Version "
          + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    } catch (PackageManager.NameNotFoundException e) {
      return null;
    }
  }

  /**
   * Asks the launcher to put a shortcut to the activity on the home screen.
   */
  public static void createShortcut(Context context, Class<?> activity, String name) {
    Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
    shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT,
        new Intent(context, activity).setAction(Intent.ACTION_MAIN));
    shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, name);
    context.sendBroadcast(shortcut);
  }
}
