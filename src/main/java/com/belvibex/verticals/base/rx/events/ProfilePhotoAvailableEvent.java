package com.belvibex.verticals.base.rx.events;

import android.graphics.Bitmap;

/**
 * Posted on the RxBus when the user's profile photo has been loaded.
 */
public class ProfilePhotoAvailableEvent {

    private final Bitmap photo;

    public ProfilePhotoAvailableEvent(Bitmap photo) {
        this.photo = photo;
    }

    public Bitmap getPhoto() {
        return photo;
    }
}
