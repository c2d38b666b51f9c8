/*
 * Holds a category, two flags, a photo count and a nullable success value, and moves them across
 * an Android Parcel. writeToParcel and the private Parcel constructor must handle the fields in
 * the same order (string, byte, byte, int, boxed value), or reading back will shift every later
 * field.
 */
package com.belviria.infrastructure.net.atlas.responses;

import android.os.Parcel;
import android.os.Parcelable;

public class CarsDelayedPostSuccessData implements Parcelable {
    public static final Creator<CarsDelayedPostSuccessData> CREATOR = new Creator<CarsDelayedPostSuccessData>() {
        @Override
        public CarsDelayedPostSuccessData createFromParcel(Parcel in) {
            return new CarsDelayedPostSuccessData(in, 0);
        }

        @Override
        public CarsDelayedPostSuccessData[] newArray(int size) {
            return new CarsDelayedPostSuccessData[size];
        }
    };
    protected String category;
    private boolean isEditing;
    protected boolean isLogged;
    private int noOfPhotos;
    /**
     * Boxed so that null can survive the Parcel round trip through writeValue and readValue; only
     * the Parcel constructor ever assigns it.
     */
    protected Boolean success;

    /**
     * The flags argument is ignored; CREATOR passes 0 here just to reach the private reading
     * constructor.
     */
    public CarsDelayedPostSuccessData(Parcel in, int flags) {
        this(in);
    }

    /**
     * There is no success parameter, so an instance built here keeps success null and writes null
     * into a Parcel.
     */
    public CarsDelayedPostSuccessData(String category, boolean isEditing, boolean isLogged, int noOfPhotos) {
        this.category = category;
        this.isEditing = isEditing;
        this.isLogged = isLogged;
        this.noOfPhotos = noOfPhotos;
    }

    private CarsDelayedPostSuccessData(Parcel in) {
        this.category = in.readString();
        // Booleans travel as single bytes: any non-zero byte reads back as true, matching the 1 or
        // 0 written below.
        this.isEditing = in.readByte() != (byte) 0;
        this.isLogged = in.readByte() != (byte) 0;
        this.noOfPhotos = in.readInt();
        this.success = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.category);
        dest.writeByte(this.isEditing ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isLogged ? (byte) 1 : (byte) 0);
        dest.writeInt(this.noOfPhotos);
        dest.writeValue(this.success);
    }

    public String getCategory() {
        return this.category;
    }

    public boolean isEditing() {
        return this.isEditing;
    }

    public boolean isLogged() {
        return this.isLogged;
    }

    public int getNoOfPhotos() {
        return this.noOfPhotos;
    }

    public Boolean isSuccess() {
        return this.success;
    }
}
