package com.belvibex.verticals.base.data.adding;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Response for adding an ad: form rules, ad data, status and message. Unknown JSON keys are
 * ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Adding implements Parcelable {

    @JsonProperty("form")
    public FormData formData;

    @JsonProperty("data")
    public AddingData addingData;

    @JsonProperty("status")
    public String status;

    @JsonProperty("message")
    public String message;

    public Adding() {
    }

    public static final Creator<Adding> CREATOR = new Creator<Adding>() {
        @Override
        public Adding createFromParcel(Parcel in) {
            return new Adding(in);
        }

        @Override
        public Adding[] newArray(int size) {
            return new Adding[size];
        }
    };

    /**
     * Reads must match writeToParcel exactly: formData, addingData, status, message. Either nested
     * object may be null.
     */
    protected Adding(Parcel in) {
        formData = in.readParcelable(FormData.class.getClassLoader());
        addingData = in.readParcelable(AddingData.class.getClassLoader());
        status = in.readString();
        message = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(formData, flags);
        dest.writeParcelable(addingData, flags);
        dest.writeString(status);
        dest.writeString(message);
    }
}
