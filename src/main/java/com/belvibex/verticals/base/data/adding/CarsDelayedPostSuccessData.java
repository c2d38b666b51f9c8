package com.belvibex.verticals.base.data.adding;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable summary of a posted or edited ad. The constructor never sets success, so it stays
 * null unless assigned through the protected field.
 */
public class CarsDelayedPostSuccessData implements Parcelable {

    protected String category;
    private boolean isEditing;
    protected boolean isLogged;
    private int noOfPhotos;
    protected Boolean success;

    public CarsDelayedPostSuccessData(String category, boolean isEditing, boolean isLogged, int noOfPhotos) {
        this.category = category;
        this.isEditing = isEditing;
        this.isLogged = isLogged;
        this.noOfPhotos = noOfPhotos;
    }

    public String getCategory() {
        return category;
    }

    public boolean isEditing() {
        return isEditing;
    }

    public boolean isLogged() {
        return isLogged;
    }

    public int getNoOfPhotos() {
        return noOfPhotos;
    }

    public Boolean isSuccess() {
        return success;
    }

    private CarsDelayedPostSuccessData(Parcel in) {
        category = in.readString();
        // The primitive flags travel as one byte each: 1 for true, 0 for false.
        isEditing = in.readByte() != 0;
        isLogged = in.readByte() != 0;
        noOfPhotos = in.readInt();
        // readValue and writeValue keep a null success distinct from false, which a single byte
        // could not.
        success = (Boolean)in.readValue(Boolean.class.getClassLoader());
    }

    public static final Creator<CarsDelayedPostSuccessData> CREATOR = new Creator<CarsDelayedPostSuccessData>() {
        @Override
        public CarsDelayedPostSuccessData createFromParcel(Parcel in) {
            return new CarsDelayedPostSuccessData(in);
        }

        @Override
        public CarsDelayedPostSuccessData[] newArray(int size) {
            return new CarsDelayedPostSuccessData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the private constructor: category, isEditing, isLogged, noOfPhotos,
        // success.
        dest.writeString(category);
        dest.writeByte((byte)(isEditing ? 1 : 0));
        dest.writeByte((byte)(isLogged ? 1 : 0));
        dest.writeInt(noOfPhotos);
        dest.writeValue(success);
    }
}
