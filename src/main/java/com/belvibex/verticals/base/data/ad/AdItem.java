/*
 * Bundles an Ad with an AdItemMessage in a model that Jackson can fill from JSON and that Android
 * can pass as a Parcelable or a Serializable.
 */
package com.belvibex.verticals.base.data.ad;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class AdItem implements Serializable, Parcelable {

    public static final Creator<AdItem> CREATOR = new Creator<AdItem>() {
        @Override
        public AdItem createFromParcel(Parcel source) {
            return new AdItem(source);
        }

        @Override
        public AdItem[] newArray(int size) {
            return new AdItem[size];
        }
    };


    public Ad ad;
    @JsonProperty("message")
    public AdItemMessage message;

    private AdItem(Parcel in) {
        // Reads happen in the same order as writeToParcel writes, ad then message; swapping either
        // side would hand one field's bytes to the other's reader.
        ad = in.readParcelable(Ad.class.getClassLoader());
        message = in.readParcelable(AdItemMessage.class.getClassLoader());
    }

    public AdItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(ad, 0);
        dest.writeParcelable(message, 0);
    }

}
