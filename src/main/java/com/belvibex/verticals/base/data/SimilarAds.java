/*
 * Holds a labelled list of ads, filled by Jackson from the JSON fields label and ads with unknown
 * fields ignored, and passed between Android components as a Parcelable.
 */
package com.belvibex.verticals.base.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.belvibex.verticals.base.data.ad.Ad;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SimilarAds implements Parcelable {

    @JsonProperty("label")
    public String label;

    @JsonProperty("ads")
    public List<Ad> ads;

    /**
     * The no-argument constructor lets Jackson create the object before it sets the annotated
     * fields.
     */
    public SimilarAds() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.label);
        // The order must match the Parcel constructor: label first, then the ad list rebuilt with
        // Ad.CREATOR.
        dest.writeTypedList(this.ads);
    }

    public SimilarAds(Parcel in) {
        this.label = in.readString();
        this.ads = in.createTypedArrayList(Ad.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SimilarAds> CREATOR = new Parcelable.Creator<SimilarAds>() {
        @Override
        public SimilarAds createFromParcel(Parcel source) {
            return new SimilarAds(source);
        }

        @Override
        public SimilarAds[] newArray(int size) {
            return new SimilarAds[size];
        }
    };
}
