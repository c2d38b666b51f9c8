/*
 * Holds a key/value string pair that can be passed in a Parcel or through Java serialization, and
 * prints both fields in toString.
 */
package com.belvibex.verticals.base.data.ad;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class FuelType implements Parcelable, Serializable {
    public static final Creator<FuelType> CREATOR = new Creator<FuelType>() {
        @Override
        public FuelType createFromParcel(Parcel source) {
            return new FuelType(source);
        }

        @Override
        public FuelType[] newArray(int size) {
            return new FuelType[size];
        }
    };
    public String key;
    public String value;

    public FuelType() {
    }

    @Override
    public String toString() {
        return "FuelType{" +
                "key='" + key + '\'' +
                ", value='" + value + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        dest.writeString(this.value);
    }

    /**
     * Reads key, then value, which is the order writeToParcel writes them; either may be null,
     * because Parcel.writeString and readString carry null through.
     */
    public FuelType(Parcel in) {
        this.key = in.readString();
        this.value = in.readString();
    }
}
