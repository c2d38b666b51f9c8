/*
 * Holds one route leg parsed from JSON and lets it travel in a Parcel. Jackson fills the public
 * fields through the public no-argument constructors. The Parcel path writes distance and then
 * duration, each as a nested TextValue, and the private Parcel constructors read them back in that
 * same order through the CREATOR objects.
 */
package com.belvibex.verticals.base.data.net.responses.directions;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One leg of a route: its distance and travel time, each as a value and a text to show.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MapLeg implements Parcelable {

    @JsonProperty("distance")
    public TextValue distance;

    @JsonProperty("duration")
    public TextValue duration;

    /**
     * Needed by Jackson, since the only other constructor is private and takes a Parcel.
     */
    public MapLeg() {
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class TextValue implements Parcelable {

        @JsonProperty("text")
        public String text;

        /**
         * Primitive, so it reads 0 when the JSON leaves it out.
         */
        @JsonProperty("value")
        public long value;

        public TextValue() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order must match the private constructor below: text first, then value.
            dest.writeString(this.text);
            dest.writeLong(this.value);
        }

        private TextValue(Parcel in) {
            this.text = in.readString();
            this.value = in.readLong();
        }

        public static final Parcelable.Creator<TextValue> CREATOR = new Parcelable.Creator<TextValue>() {
            @Override
            public TextValue createFromParcel(Parcel source) {
                return new TextValue(source);
            }

            @Override
            public TextValue[] newArray(int size) {
                return new TextValue[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null leg part is written as a null marker and read back as null.
        dest.writeParcelable(this.distance, 0);
        dest.writeParcelable(this.duration, 0);
    }

    private MapLeg(Parcel in) {
        // The class loader lets the Parcel recreate TextValue; the reading order mirrors
        // writeToParcel.
        this.distance = in.readParcelable(TextValue.class.getClassLoader());
        this.duration = in.readParcelable(TextValue.class.getClassLoader());
    }

    public static final Parcelable.Creator<MapLeg> CREATOR = new Parcelable.Creator<MapLeg>() {
        @Override
        public MapLeg createFromParcel(Parcel source) {
            return new MapLeg(source);
        }

        @Override
        public MapLeg[] newArray(int size) {
            return new MapLeg[size];
        }
    };
}
