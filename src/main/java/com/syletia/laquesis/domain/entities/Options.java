/*
 * Holds one answer option with an id, an order number, a value and a carried-forward mark; it is
 * Parcelable so it can be passed between Android components, and Comparable so a list of options
 * sorts by order.
 */
package com.syletia.laquesis.domain.entities;

import android.os.Parcel;
import android.os.Parcelable;

public class Options implements Parcelable, Comparable<Options> {

    private String id;

    private int order;

    private String value;

    private boolean isCarriedForward;

    /**
     * New options start out not carried forward.
     */
    public Options(String id, int order, String value) {
        this.id = id;
        this.order = order;
        this.value = value;
        this.isCarriedForward = false;
    }

    public String getId() {
        return id;
    }

    public int getOrder() {
        return order;
    }

    public String getValue() {
        return value;
    }

    /**
     * Must read in the exact order writeToParcel writes: id, order, value, then the
     * carried-forward mark as an int.
     */
    public Options(Parcel in) {
        id = in.readString();
        order = in.readInt();
        value = in.readString();
        isCarriedForward = in.readInt() == 1;
    }

    public static final Creator<Options> CREATOR = new Creator<Options>() {
        @Override
        public Options createFromParcel(Parcel in) {
            return new Options(in);
        }

        @Override
        public Options[] newArray(int size) {
            return new Options[size];
        }
    };

    public boolean isCarriedForward() {
        return isCarriedForward;
    }

    public void setCarriedForward(boolean carriedForward) {
        isCarriedForward = carriedForward;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(order);
        dest.writeString(value);
        // The mark is written as 1 or 0 and read back as true only for 1.
        dest.writeInt(isCarriedForward ? 1 : 0);
    }

    @Override
    public int compareTo(Options options) {
        // Sorts ascending by order: options with orders 3 and 1 sort as 1, 3; equal orders compare
        // as 0, whatever the ids.
        return Integer.compare(this.getOrder(), options.getOrder());
    }
}
