/*
 * Wraps a NotificationInfo so Android can pass it in a Parcel: writeToParcel writes a presence
 * marker and then the fields, and the Parcel constructor reads them back in that same order.
 */
package com.jalsavel.common.daydream.notification;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class NotificationInfo$$Parcelable implements Parcelable, ParcelWrapper<NotificationInfo> {
    private NotificationInfo info;
    public static final NotificationInfoCreator CREATOR = new NotificationInfoCreator();

    /**
     * Reads the string, int and long in exactly the order writeInfo writes them, so any field
     * change must be made in both methods.
     */
    private NotificationInfo readInfo(Parcel parcel){
        String packageName = parcel.readString();
        int icon = parcel.readInt();
        long when = parcel.readLong();
        return new NotificationInfo(packageName, icon, when);
    }

    private void writeInfo(NotificationInfo info, Parcel parcel, int flags){
        parcel.writeString(info.packageName);
        parcel.writeInt(info.iconResId);
        parcel.writeLong(info.when);
    }

    public NotificationInfo$$Parcelable(Parcel parcel){
        // A leading -1 means the wrapped info was null and no fields follow; any other marker
        // value means the three fields come next.
        info = parcel.readInt() == -1 ? null : readInfo(parcel);
    }

    public NotificationInfo$$Parcelable(NotificationInfo info){
        this.info = info;
    }

    @Override
    public NotificationInfo getParcel() {
        return getInfo();
    }

    public NotificationInfo getInfo() {
        return info;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A null info writes only the -1 marker, which the Parcel constructor checks for.
        if(info == null){
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeInfo(info, parcel, flags);
        }
    }
}
