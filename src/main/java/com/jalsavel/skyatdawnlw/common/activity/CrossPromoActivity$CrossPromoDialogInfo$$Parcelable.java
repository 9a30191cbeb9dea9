/*
 * Converts a CrossPromoDialogInfo to and from an Android Parcel so it can travel as an intent
 * extra. The wrapper holds one instance; writeToParcel delegates to the static write, and CREATOR
 * rebuilds a wrapper from the static read. write and read share one field order: a string, four
 * ints, then a string. Each side tracks instances in an IdentityCollection, so a repeated instance
 * is stored once and restored as the same object. Any change to the fields must change both
 * methods in step.
 */
package com.jalsavel.skyatdawnlw.common.activity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CrossPromoActivity$CrossPromoDialogInfo$$Parcelable implements Parcelable, ParcelWrapper<com.jalsavel.skyatdawnlw.common.activity.CrossPromoActivity.CrossPromoDialogInfo> {
    private com.jalsavel.skyatdawnlw.common.activity.CrossPromoActivity.CrossPromoDialogInfo crossPromoDialogInfo$$0;
    /**
     * Android rebuilds the wrapper through CREATOR; each call starts a fresh IdentityCollection,
     * so ids only have meaning within one parcel.
     */
    public static final Parcelable.Creator<CrossPromoActivity$CrossPromoDialogInfo$$Parcelable> CREATOR = new Parcelable.Creator<CrossPromoActivity$CrossPromoDialogInfo$$Parcelable>() {
        @Override
        public CrossPromoActivity$CrossPromoDialogInfo$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new CrossPromoActivity$CrossPromoDialogInfo$$Parcelable(CrossPromoActivity$CrossPromoDialogInfo$$Parcelable.read(parcel$$0, new IdentityCollection()));
        }

        @Override
        public CrossPromoActivity$CrossPromoDialogInfo$$Parcelable[] newArray(int size) {
            return new CrossPromoActivity$CrossPromoDialogInfo$$Parcelable[size];
        }
    };

    /**
     * Stores the reference as given; getParcel returns this same instance.
     */
    public CrossPromoActivity$CrossPromoDialogInfo$$Parcelable(com.jalsavel.skyatdawnlw.common.activity.CrossPromoActivity.CrossPromoDialogInfo crossPromoDialogInfo$$2) {
        crossPromoDialogInfo$$0 = crossPromoDialogInfo$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$1, int flags) {
        // Uses a new IdentityCollection for each top-level write, matching the fresh one that the
        // reader starts with.
        write(crossPromoDialogInfo$$0, parcel$$1, flags, new IdentityCollection());
    }

    /**
     * Taking the IdentityCollection from the caller lets one map cover everything written to the
     * same parcel.
     */
    public static void write(com.jalsavel.skyatdawnlw.common.activity.CrossPromoActivity.CrossPromoDialogInfo crossPromoDialogInfo$$1, Parcel parcel$$2, int flags, IdentityCollection identityMap$$1) {
        // getKey returns -1 for an instance not yet recorded.
        int identity$$1 = identityMap$$1.getKey(crossPromoDialogInfo$$1);
        if (identity$$1 != -1) {
            parcel$$2.writeInt(identity$$1);
        } else {
            // On first sight, the int from put() is written, then the six fields in the fixed order.
            parcel$$2.writeInt(identityMap$$1.put(crossPromoDialogInfo$$1));
            parcel$$2.writeString(crossPromoDialogInfo$$1.marketUri);
            parcel$$2.writeInt(crossPromoDialogInfo$$1.promoTitleRes);
            parcel$$2.writeInt(crossPromoDialogInfo$$1.promoIntroRes);
            parcel$$2.writeInt(crossPromoDialogInfo$$1.promoActionRes);
            parcel$$2.writeInt(crossPromoDialogInfo$$1.promoImageRes);
            parcel$$2.writeString(crossPromoDialogInfo$$1.markShownValue);
        }
    }

    @Override
    public com.jalsavel.skyatdawnlw.common.activity.CrossPromoActivity.CrossPromoDialogInfo getParcel() {
        return crossPromoDialogInfo$$0;
    }

    public static com.jalsavel.skyatdawnlw.common.activity.CrossPromoActivity.CrossPromoDialogInfo read(Parcel parcel$$3, IdentityCollection identityMap$$2) {
        com.jalsavel.skyatdawnlw.common.activity.CrossPromoActivity.CrossPromoDialogInfo crossPromoDialogInfo$$3;
        int identity$$2 = parcel$$3.readInt();
        // If containsKey() reports the id as known, no fields are read and the instance from get()
        // is returned. If isReserved() also holds, a ParcelerRuntimeException is thrown instead.
        if (identityMap$$2.containsKey(identity$$2)) {
            if (identityMap$$2.isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            crossPromoDialogInfo$$3 = ((com.jalsavel.skyatdawnlw.common.activity.CrossPromoActivity.CrossPromoDialogInfo) identityMap$$2.get(identity$$2));
        } else {
            // The slot is reserved before the fields are read and the object is built, so an id
            // met again during construction trips the isReserved check instead of recursing.
            int reserved$$0 = identityMap$$2.reserve();
            String marketUri$$0 = parcel$$3.readString();
            int promoTitleRes$$0 = parcel$$3.readInt();
            int promoIntroRes$$0 = parcel$$3.readInt();
            int promoActionRes$$0 = parcel$$3.readInt();
            int promoImageRes$$0 = parcel$$3.readInt();
            String markShownValue$$0 = parcel$$3.readString();
            // Arguments follow the constructor's parameter order: market URI, the title, intro,
            // action and image resources, then the mark-shown value.
            crossPromoDialogInfo$$3 = new com.jalsavel.skyatdawnlw.common.activity.CrossPromoActivity.CrossPromoDialogInfo(marketUri$$0, promoTitleRes$$0, promoIntroRes$$0, promoActionRes$$0, promoImageRes$$0, markShownValue$$0);
            identityMap$$2.put(reserved$$0, crossPromoDialogInfo$$3);
            // Both the reserved slot and the id read from the parcel now map to the new instance,
            // so later references to that id resolve to it.
            identityMap$$2.put(identity$$2, crossPromoDialogInfo$$3);
        }
        return crossPromoDialogInfo$$3;
    }
}
