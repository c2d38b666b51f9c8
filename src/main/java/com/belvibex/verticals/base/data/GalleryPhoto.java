/*
 * Describes one gallery image by id and path, and can be passed as either a Serializable or a
 * Parcelable. Two photos are equal when their paths and id values match.
 */
package com.belvibex.verticals.base.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class GalleryPhoto implements Serializable,
        Parcelable {

    /**
     * These defaults of minus one and an empty path apply when the no-argument constructor is
     * used.
     */
    Long imageId = -1L;
    String path = "";

    public GalleryPhoto() {

    }

    public GalleryPhoto(final Long imageId, final String path) {
        this.imageId = imageId;
        this.path = path;
    }

    /**
     * Reads the fields in the order writeToParcel writes them, id first and then path; changing
     * one order without the other mixes up the values.
     */
    public GalleryPhoto(Parcel in) {
        this.setImageId(in.readLong());
        this.setPath(in.readString());
    }

    public static final Creator<GalleryPhoto> CREATOR = new Creator<GalleryPhoto>() {
        public GalleryPhoto createFromParcel(Parcel in) {
            return new GalleryPhoto(in);
        }


        @Override
        public GalleryPhoto[] newArray(int size) {
            return new GalleryPhoto[size];
        }
    };

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GalleryPhoto)) {
            return false;
        }

        final GalleryPhoto anotherGalleryItem = (GalleryPhoto) obj;

        if (!this.getPath().equals(anotherGalleryItem.getPath())) {
            return false;
        } else if (this.getImageId().longValue() != anotherGalleryItem.getImageId().longValue()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Sums the id and path hashes, which keeps it consistent with equals because both fields
        // take part.
        int result = imageId != null ? imageId.hashCode() : 0;
        result += path != null ? path.hashCode() : 0;

        return result;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.imageId);
        dest.writeString(this.path);
    }

    public Long getImageId() {
        return imageId;
    }

    public void setImageId(final Long imageId) {
        this.imageId = imageId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(final String path) {
        this.path = path;
    }
}
