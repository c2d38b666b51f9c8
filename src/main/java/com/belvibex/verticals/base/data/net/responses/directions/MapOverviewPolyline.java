/*
 * Holds the route's encoded polyline string from the points field and carries it through a Parcel.
 * The public empty constructor serves Jackson; writeToParcel writes the single string, and the
 * private Parcel constructor reads it back, null included, through CREATOR.
 */
package com.belvibex.verticals.base.data.net.responses.directions;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The route's whole path as an encoded polyline.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MapOverviewPolyline implements Parcelable {

    @JsonProperty("points")
    public String points;

    public MapOverviewPolyline() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The only field, so the write and read order cannot drift apart.
        dest.writeString(this.points);
    }

    private MapOverviewPolyline(Parcel in) {
        this.points = in.readString();
    }

    public static final Parcelable.Creator<MapOverviewPolyline> CREATOR = new Parcelable.Creator<MapOverviewPolyline>() {
        @Override
        public MapOverviewPolyline createFromParcel(Parcel source) {
            return new MapOverviewPolyline(source);
        }

        @Override
        public MapOverviewPolyline[] newArray(int size) {
            return new MapOverviewPolyline[size];
        }
    };
}
