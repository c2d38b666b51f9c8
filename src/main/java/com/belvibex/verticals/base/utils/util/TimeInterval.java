/*
 * Holds optional start and end times in milliseconds, reports the gap between them in seconds, and
 * can travel through a Parcel.
 */
package com.belvibex.verticals.base.utils.util;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Used to hold start and end time as a time interval and count later the number of seconds passed
 * from start to end time
 */

public class TimeInterval implements Parcelable {

    private Long startTimeMillis;
    private Long endTimeMillis;

    public TimeInterval() {
    }

    /**
     * Returns null until both times are set. With start 1000 and end 3500 the gap is 2500 ms, so
     * the result is 2.5. An end earlier than the start gives a negative result.
     */
    public Double getTimeIntervalInSec() {
        Double result = null;
        if (startTimeMillis != null && endTimeMillis != null) {
            final long interval = endTimeMillis - startTimeMillis;
            result = interval / (double) 1000;
        }
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type, so null times survive. The Parcel constructor
        // must read the values back in this same order.
        dest.writeValue(this.startTimeMillis);
        dest.writeValue(this.endTimeMillis);
    }

    public TimeInterval(Parcel in) {
        this.startTimeMillis = (Long) in.readValue(Long.class.getClassLoader());
        this.endTimeMillis = (Long) in.readValue(Long.class.getClassLoader());
    }

    public static final Creator<TimeInterval> CREATOR = new Creator<TimeInterval>() {
        @Override
        public TimeInterval createFromParcel(Parcel source) {
            return new TimeInterval(source);
        }

        @Override
        public TimeInterval[] newArray(int size) {
            return new TimeInterval[size];
        }
    };

    public void setEndTime(Long endTimeMillis){
        this.endTimeMillis = endTimeMillis;
    }

    public void setStartTime(Long startTimeMillis){
        this.startTimeMillis = startTimeMillis;
    }
}
