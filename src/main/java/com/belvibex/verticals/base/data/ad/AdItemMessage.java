/*
 * Jackson puts every field of the message into an ordered map of strings, and parceling moves that
 * map as one Bundle of string values.
 */
package com.belvibex.verticals.base.data.ad;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The message that comes with an ad item, kept as its named text values.
 */
public class AdItemMessage implements Parcelable {

    private final LinkedHashMap<String, String> values = new LinkedHashMap<>();

    public AdItemMessage() {
    }

    protected AdItemMessage(Parcel in) {
        Bundle bundle = in.readBundle(AdItemMessage.class.getClassLoader());
        // A missing bundle leaves the message empty.
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                values.put(key, bundle.getString(key));
            }
        }
    }

    @JsonAnySetter
    public void set(String name, Object value) {
        // JSON null stays null, not the text "null"; a number 5 becomes "5", and a nested object
        // or array becomes the string form of the map or list Jackson built for it.
        values.put(name, value == null ? null : String.valueOf(value));
    }

    @JsonAnyGetter
    public Map<String, String> getValues() {
        return values;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Bundle bundle = new Bundle();
        // Null values are written too, so the same keys come back when the constructor reads the
        // bundle.
        for (Map.Entry<String, String> entry : values.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        dest.writeBundle(bundle);
    }

    public static final Creator<AdItemMessage> CREATOR = new Creator<AdItemMessage>() {
        @Override
        public AdItemMessage createFromParcel(Parcel source) {
            return new AdItemMessage(source);
        }

        @Override
        public AdItemMessage[] newArray(int size) {
            return new AdItemMessage[size];
        }
    };
}
