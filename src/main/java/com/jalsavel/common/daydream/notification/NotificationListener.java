/*
 * Notification listener service that publishes a condensed list of active notifications to this
 * app. Each post or removal, and each "list" command, rebuilds the list: it drops minimum-priority
 * and ongoing notifications and merges duplicates by package and icon, keeping the latest time. It
 * then sorts the list oldest first, wraps it with Parceler and broadcasts it as the client action.
 * A permission-guarded receiver, registered for the service's lifetime, accepts the commands
 * "list" and "clearall".
 */
package com.jalsavel.common.daydream.notification;

import android.annotation.TargetApi;
import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Build;
import android.os.Parcelable;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.jalsavel.skyatdawnlw.common.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.parceler.Parcels;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class NotificationListener extends NotificationListenerService {
    /** Signature permission that a sender of the service and client actions must hold. */
    static final String COMMAND_PERMISSION = "com.jalsavel.sunrise.permission.NOTIFICATION_COMMAND";

    /**
     * Registered in onCreate and unregistered in onDestroy, so commands are only handled while the
     * service exists.
     */
    private ListenerCommandReceiver commandReceiver = new ListenerCommandReceiver();

    private void broadcastNotifications() {
        List<NotificationInfo> notifications = collectNotifications();
        Parcelable parcelable = Parcels.wrap(notifications);

        Intent intent = new Intent("com.jalsavel.sunrise.NOTIFICATION_CLIENT_ACTION");
        // Restricting the broadcast to this app's own package keeps the notification list from
        // reaching other apps' receivers.
        intent.setPackage(getPackageName());
        intent.putExtra("command", "list");
        intent.putExtra("notifications", parcelable);
        sendBroadcast(intent);
    }

    private List<NotificationInfo> collectNotifications() {
        Context context = getApplicationContext();
        Map<NotificationKey, NotificationInfo> notifications = new HashMap<NotificationKey, NotificationInfo>();

        StatusBarNotification[] actives = getActiveNotifications();
        for (StatusBarNotification statusNotification : actives) {
            String packageName = null;
            try {
                Notification notification = statusNotification.getNotification();
                // Only notifications above minimum priority that are not ongoing events are kept.
                if (notification.priority > Notification.PRIORITY_MIN
                        && (notification.flags & Notification.FLAG_ONGOING_EVENT) == 0) {
                    packageName = statusNotification.getPackageName();
                    if (packageName == null) {
                        // Throwing here reuses the catch below, so this entry is logged and
                        // skipped while the loop continues.
                        throw new Resources.NotFoundException("Package name is null");
                    }

                    int iconId = notification.icon;
                    NotificationKey key = new NotificationKey(packageName, iconId);
                    NotificationInfo previous = notifications.get(key);

                    // Duplicates by package and icon collapse to one entry. Example: two entries
                    // with times 1000 and 2000 leave one entry with time 2000. A new object is
                    // built because the fields are final.
                    if (previous != null) {
                        if (notification.when > previous.when) {
                            NotificationInfo replacement = new NotificationInfo(
                                    previous.packageName,
                                    previous.iconResId,
                                    notification.when);
                            notifications.put(key, replacement);
                        }
                    } else {
                        NotificationInfo info = new NotificationInfo(
                                packageName,
                                iconId,
                                notification.when);
                        notifications.put(key, info);
                    }
                }
            } catch (Resources.NotFoundException ex) {
                Logger.log("Cannot find icon for package: "
                        + packageName);
            }
        }

        List<NotificationInfo> result = new ArrayList<NotificationInfo>(notifications.values());
        // Sorts ascending by post time, so the oldest notification comes first.
        Collections.sort(result, new Comparator<NotificationInfo>() {
            public int compareWhen(NotificationInfo lhs, NotificationInfo rhs) {
                // Uses explicit comparisons rather than subtracting longs, so large time
                // differences cannot overflow an int result.
                return lhs.when < rhs.when ? -1 : (lhs.when == rhs.when ? 0 : 1);
            }

            @Override
            public int compare(NotificationInfo lhs, NotificationInfo rhs) {
                return compareWhen(lhs, rhs);
            }
        });

        return result;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.jalsavel.sunrise.NOTIFICATION_SERVICE_ACTION");
        // Only broadcasts from senders that hold COMMAND_PERMISSION are delivered to the command
        // receiver.
        registerReceiver(commandReceiver, filter, COMMAND_PERMISSION, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(commandReceiver);
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        broadcastNotifications();
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        broadcastNotifications();
    }

    /**
     * Map key whose equals and hashCode cover both the package and the icon id, so entries from
     * the same app with different icons stay separate.
     */
    private static class NotificationKey {
        public final String packageName;
        public final int iconId;

        public NotificationKey(String packageName, int iconId) {
            if (packageName == null) {
                throw new IllegalArgumentException("Null package name");
            }

            this.packageName = packageName;
            this.iconId = iconId;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            NotificationKey that = (NotificationKey) o;

            if (iconId != that.iconId) return false;
            if (!packageName.equals(that.packageName)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            int result = packageName.hashCode();
            result = 31 * result + iconId;
            return result;
        }
    }

    class ListenerCommandReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String command = intent.getStringExtra("command");
            if (command == null) return;
            // Commands match without regard to case, so "LIST" works; unknown commands are
            // ignored.
            switch (command.toLowerCase()) {
            case "list":
                broadcastNotifications();
                break;
            case "clearall":
                // Each resulting removal reaches onNotificationRemoved, which broadcasts the
                // updated list again.
                cancelAllNotifications();
                break;
            }
        }
    }
}
