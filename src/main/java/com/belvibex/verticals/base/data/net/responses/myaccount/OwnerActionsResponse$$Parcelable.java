/*
 * Lets an OwnerActionsResponse travel through an Android Parcel by wrapping it and writing its
 * action list by hand. An IdentityCollection, shared across one write or one read, maps each
 * response to an integer key, so an instance met again is written as its key alone and rebuilt as
 * the same object. write and read must stay mirror images: key, then list length or -1 for null,
 * then each AdActions parcelable.
 */
package com.belvibex.verticals.base.data.net.responses.myaccount;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OwnerActionsResponse$$Parcelable implements Parcelable, ParcelWrapper<com.belvibex.verticals.base.data.net.responses.myaccount.OwnerActionsResponse> {

private com.belvibex.verticals.base.data.net.responses.myaccount.OwnerActionsResponse response;

public OwnerActionsResponse$$Parcelable(com.belvibex.verticals.base.data.net.responses.myaccount.OwnerActionsResponse response) {
    this.response = response;
}

@Override
public com.belvibex.verticals.base.data.net.responses.myaccount.OwnerActionsResponse getParcel() {
    return response;
}

@Override
public void writeToParcel(Parcel parcel, int flags) {
    write(response, parcel, flags, new IdentityCollection());
}

public static void write(final com.belvibex.verticals.base.data.net.responses.myaccount.OwnerActionsResponse response, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
    // getKey gives -1 for an instance not yet written; any other value means only the key is
    // written and the body is skipped.
    int identity = identityMap.getKey(response);
    if (identity != -1) {
        parcel.writeInt(identity);
    } else {
        // put assigns the instance a new key and returns it; the reader uses this key to recognise
        // the instance when it appears again.
        parcel.writeInt(identityMap.put(response));
        if (response.getActionDetails() == null) {
            // -1 stands for a null list, which read turns back into null; an empty list writes 0
            // and comes back empty. With two actions the body is the key, 2, then both
            // parcelables.
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(response.getActionDetails().size());
            for (com.belvibex.verticals.cars.myaccount.listing.api.responses.AdActions actionDetailsElement : response.getActionDetails()) {
                parcel.writeParcelable(actionDetailsElement, flags);
            }
        }
    }
}

@Override
public int describeContents() {
    return 0;
}

public static final Parcelable.Creator<OwnerActionsResponse$$Parcelable> CREATOR = new Parcelable.Creator<OwnerActionsResponse$$Parcelable>() {
    @Override
    public OwnerActionsResponse$$Parcelable createFromParcel(android.os.Parcel parcel) {
        return new OwnerActionsResponse$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public OwnerActionsResponse$$Parcelable[] newArray(int size) {
        return new OwnerActionsResponse$$Parcelable[size];
    }
};

public static com.belvibex.verticals.base.data.net.responses.myaccount.OwnerActionsResponse read(android.os.Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A known key means this response was already built, or is being built, during this read, so
    // the same instance is returned and no body is read, matching write, which wrote none.
    if (identityMap.containsKey(identity)) {
        // A reserved key belongs to a response whose list is still being read; reaching it again
        // means a reference back to an object whose constructor has not run yet, so reading stops
        // with an exception.
        if (identityMap.isReserved(identity)) {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        return (com.belvibex.verticals.base.data.net.responses.myaccount.OwnerActionsResponse) identityMap.get(identity);
    }

    // The slot is reserved before the list is read so that a nested lookup of this response finds
    // it in progress.
    int reservation = identityMap.reserve();

    java.util.List<com.belvibex.verticals.cars.myaccount.listing.api.responses.AdActions> adDetailsOwnerActionsResponseClone;
    int adDetailsOwnerActionsResponseCloneLength = parcel.readInt();
    if (adDetailsOwnerActionsResponseCloneLength < 0) {
        adDetailsOwnerActionsResponseClone = null;
    } else {
        adDetailsOwnerActionsResponseClone = new java.util.ArrayList<com.belvibex.verticals.cars.myaccount.listing.api.responses.AdActions>(adDetailsOwnerActionsResponseCloneLength);
        for (int i1 = 0; i1 < adDetailsOwnerActionsResponseCloneLength; i1++) {
            // Elements are read with this wrapper's class loader, which must be able to load
            // AdActions.
            adDetailsOwnerActionsResponseClone.add((com.belvibex.verticals.cars.myaccount.listing.api.responses.AdActions) parcel.readParcelable(OwnerActionsResponse$$Parcelable.class.getClassLoader()));
        }
    }
    // Built through the one-argument constructor marked @ParcelConstructor, so the list is set at
    // creation.
    com.belvibex.verticals.base.data.net.responses.myaccount.OwnerActionsResponse response = new com.belvibex.verticals.base.data.net.responses.myaccount.OwnerActionsResponse(adDetailsOwnerActionsResponseClone);
    // Registered under both the reservation and the key from the parcel, so later references to
    // either key return this instance.
    identityMap.put(reservation, response);
    identityMap.put(identity, response);
    return response;
}

}
