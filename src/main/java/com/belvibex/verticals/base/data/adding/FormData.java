package com.belvibex.verticals.base.data.adding;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;

/**
 * Form rules from the server: photo limit, read-only, hidden and disabled flags, and attribute
 * maps. Unknown keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FormData implements Parcelable {

    @JsonProperty("max_photos")
    public int maxPhotos = 8;

    @JsonProperty("is_email_readonly")
    public boolean emailReadOnly;

    @JsonProperty("is_accept_hidden")
    public boolean isAcceptHidden;

    @JsonProperty("is_newsletter_hidden")
    public boolean isNewsletterHidden;

    @JsonProperty("is_category_readonly")
    public boolean isCategoryReadOnly;

    @JsonProperty("is_sms_number_disabled")
    public boolean smsNumberDisabled;

    @JsonProperty("is_gg_disabled")
    public boolean ggDisabled;

    @JsonProperty("is_account_restricted")
    public boolean accountRestricted;

    @JsonProperty("is_private_business_hidden")
    public boolean privateBusinessHidden;

    @JsonProperty("is_private_business_readonly")
    public boolean privateBusinessReadonly;

    @JsonProperty("is_location_readonly")
    public boolean locationReadOnly;

    @JsonProperty("attributes_disabled")
    public HashMap<String, String> disabledAttributes;

    @JsonProperty("attributes_hidden")
    public HashMap<String, String> hiddenAttributes;

    public FormData() {
    }

    public static final Creator<FormData> CREATOR = new Creator<FormData>() {
        @Override
        public FormData createFromParcel(Parcel in) {
            return new FormData(in);
        }

        @Override
        public FormData[] newArray(int size) {
            return new FormData[size];
        }
    };

    /**
     * Reads must match writeToParcel: the int, then ten flags as one byte each, then the two maps.
     * The maps use Java serialization and may be null. The raw HashMap cast is unchecked.
     */
    private FormData(Parcel in) {
        maxPhotos = in.readInt();
        emailReadOnly = in.readByte() != 0;
        isAcceptHidden = in.readByte() != 0;
        isNewsletterHidden = in.readByte() != 0;
        isCategoryReadOnly = in.readByte() != 0;
        smsNumberDisabled = in.readByte() != 0;
        ggDisabled = in.readByte() != 0;
        accountRestricted = in.readByte() != 0;
        privateBusinessHidden = in.readByte() != 0;
        privateBusinessReadonly = in.readByte() != 0;
        locationReadOnly = in.readByte() != 0;
        disabledAttributes = (HashMap)in.readSerializable();
        hiddenAttributes = (HashMap)in.readSerializable();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The private constructor also runs the initializer, but the parcelled maxPhotos
        // overwrites the 8.
        dest.writeInt(maxPhotos);
        dest.writeByte((byte)(emailReadOnly ? 1 : 0));
        dest.writeByte((byte)(isAcceptHidden ? 1 : 0));
        dest.writeByte((byte)(isNewsletterHidden ? 1 : 0));
        dest.writeByte((byte)(isCategoryReadOnly ? 1 : 0));
        dest.writeByte((byte)(smsNumberDisabled ? 1 : 0));
        dest.writeByte((byte)(ggDisabled ? 1 : 0));
        dest.writeByte((byte)(accountRestricted ? 1 : 0));
        dest.writeByte((byte)(privateBusinessHidden ? 1 : 0));
        dest.writeByte((byte)(privateBusinessReadonly ? 1 : 0));
        dest.writeByte((byte)(locationReadOnly ? 1 : 0));
        dest.writeSerializable(disabledAttributes);
        dest.writeSerializable(hiddenAttributes);
    }
}
