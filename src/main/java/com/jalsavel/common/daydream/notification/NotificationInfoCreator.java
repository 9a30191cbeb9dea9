/*
 * Rebuilds NotificationInfo$$Parcelable objects by handing the whole Parcel to their parcel
 * constructor, and makes empty typed arrays of the requested size for Android's Parcelable
 * machinery.
 */
package com.jalsavel.common.daydream.notification;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads NotificationInfo$$Parcelable back from a parcel.
 */
public class NotificationInfoCreator implements Parcelable.Creator<NotificationInfo$$Parcelable> {
    @Override
    public NotificationInfo$$Parcelable createFromParcel(Parcel parcel) {
        return new NotificationInfo$$Parcelable(parcel);
    }

    @Override
    public NotificationInfo$$Parcelable[] newArray(int size) {
        return new NotificationInfo$$Parcelable[size];
    }
}
