/*
 * Immutable record of one notification's source package, its icon resource id within that package,
 * and its post time, annotated for Parceler so that lists of it can travel inside intents.
 */
package com.jalsavel.common.daydream.notification;

import org.parceler.Parcel;

@Parcel
public class NotificationInfo {
    public final String packageName;
    public final int iconResId;
    public final long when;
    
    public NotificationInfo(String packageName, int iconResId, long when) {
        // Only the package name can be null; the icon id is a primitive int.
        if (packageName == null) {
            throw new IllegalArgumentException("Package name or icon cannot be null");
        }
        this.packageName = packageName;
        this.iconResId = iconResId;
        this.when = when;
    }
}
