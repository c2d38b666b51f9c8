/*
 * Holds one route from a directions JSON response, its legs and an encoded overview polyline, and
 * turns the polyline into LatLng points on first request, caching them in directions. The route
 * can be parceled: legs, polyline and any path already decoded are written and read back in that
 * order.
 */
package com.belvibex.verticals.base.data.net.responses.directions;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.belvibex.verticals.base.helpers.Helpers;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public
class MapRoute implements Parcelable {

    @JsonProperty("legs")
    public List<MapLeg> legs;

    @JsonProperty("overview_polyline")
    public MapOverviewPolyline overviewPolyline;

    /**
     * Cache filled by getPathList; since it is public, a list set from outside is returned as is
     * and decoding never replaces it.
     */
    public List<LatLng> directions;

    public List<LatLng> getPathList() {
        // Decodes only when nothing is cached and a polyline exists; with neither, the method
        // returns null, and later calls decode once the polyline is set.
        if (directions == null && overviewPolyline != null) {
            directions = new ArrayList<>();
            directions.addAll(Helpers.decodePolyline(overviewPolyline.points));
        }
        return directions;
    }




    public MapRoute() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.legs);
        dest.writeParcelable(this.overviewPolyline, 0);
        dest.writeTypedList(this.directions);
    }

    private MapRoute(Parcel in) {
        this.legs = new ArrayList<>();
        in.readTypedList(this.legs, MapLeg.CREATOR);
        this.overviewPolyline = in.readParcelable(MapOverviewPolyline.class.getClassLoader());


        // After unparceling, the path is null if it was null when written, so getPathList
        // can still decode the polyline.
        this.directions = in.createTypedArrayList(LatLng.CREATOR);
    }

    public static final Parcelable.Creator<MapRoute> CREATOR = new Parcelable.Creator<MapRoute>() {
        @Override
        public MapRoute createFromParcel(Parcel source) {
            return new MapRoute(source);
        }

        @Override
        public MapRoute[] newArray(int size) {
            return new MapRoute[size];
        }
    };
}
