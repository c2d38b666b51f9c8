/*
 * Holds a user name, an ads label and a list of PhotoSet objects, built either from a two-item
 * string list or from a Parcel. The query_label JSON key maps to userName.
 */
package com.belvibex.verticals.base.data.ad;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.belvibex.verticals.base.data.PhotoSet;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserAdsLabels implements Serializable, Parcelable {

    public static final Creator<UserAdsLabels> CREATOR = new Creator<UserAdsLabels>() {
        @Override
        public UserAdsLabels createFromParcel(Parcel source) {
            return new UserAdsLabels(source);
        }

        @Override
        public UserAdsLabels[] newArray(int size) {
            return new UserAdsLabels[size];
        }
    };

    @JsonProperty("query_label")
    public String userName;
    public String adsLabel;
    public ArrayList<PhotoSet> photos;

    /**
     * Takes the first two items as name and label, so a list with fewer than two items throws
     * IndexOutOfBoundsException; photos stays null.
     */
    public UserAdsLabels(List<String> strings) {

        userName = strings.get(0);
        adsLabel = strings.get(1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userName);
        dest.writeString(this.adsLabel);
        // A null photos list is written as a marker that createTypedArrayList reads back as null,
        // so a round trip keeps null as null.
        dest.writeTypedList(this.photos);
    }

    public UserAdsLabels(Parcel in) {
        this.userName = in.readString();
        this.adsLabel = in.readString();
        this.photos = in.createTypedArrayList(PhotoSet.CREATOR);
    }
}
