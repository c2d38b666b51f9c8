package com.belvibex.verticals.base.data.adding;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.belvibex.verticals.base.data.PhotoSet;
import com.belvibex.verticals.base.data.net.responses.dealer.Dealer;

import java.util.ArrayList;
import java.util.List;

/**
 * Ad data from the server, with unknown JSON keys ignored. stands starts as an empty list, so it
 * is non-null unless the JSON sets it to null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AddingData implements Parcelable {

    @JsonProperty("slots")
    public PhotoSet photos;

    @JsonProperty("slots_order")
    public List<Integer> slotsOrder;

    @JsonProperty("id")
    public String id;

    @JsonProperty("riak_key")
    public String riakKey;

    @JsonProperty("title")
    public String title;

    /**
     * params is built by DataParamsDeserializer rather than default field mapping.
     */
    @JsonProperty("params")
    @JsonDeserialize(using = DataParamsDeserializer.class)
    public DataParams params;

    @JsonProperty("category_id")
    public String categoryId;

    @JsonProperty("private_business")
    public String privateBusiness;

    @JsonProperty("offer_seek")
    public String offerSeek;

    @JsonProperty("description")
    public String description;

    @JsonProperty("city_id")
    public String cityId;

    @JsonProperty("district_id")
    public String districtId;

    @JsonProperty("region_id")
    public String regionId;

    @JsonProperty("person")
    public String personName;

    @JsonProperty("skype")
    public String skype;

    @JsonProperty("gg")
    public String gg;

    @JsonProperty("phone")
    public String phone;

    @JsonProperty("email")
    public String emailAddress;

    @JsonProperty("sms_number")
    public String promotionSmsNumber;

    @JsonProperty("payment_code")
    public String paymentCode;

    @JsonProperty("city_label")
    public String cityLabel;

    @JsonProperty("stands")
    public List<Dealer.Stand> stands = new ArrayList<>();

    public AddingData() {
    }

    public static final Creator<AddingData> CREATOR = new Creator<AddingData>() {
        @Override
        public AddingData createFromParcel(Parcel in) {
            return new AddingData(in);
        }

        @Override
        public AddingData[] newArray(int size) {
            return new AddingData[size];
        }
    };

    /**
     * Fields are read in the exact order writeToParcel writes them, so any added, removed or moved
     * field must change both methods together. slotsOrder, params and stands are not in the
     * parcel. A copy read back has slotsOrder and params null and stands as a new empty list.
     */
    protected AddingData(Parcel in) {
        photos = in.readParcelable(PhotoSet.class.getClassLoader());
        id = in.readString();
        riakKey = in.readString();
        title = in.readString();
        categoryId = in.readString();
        privateBusiness = in.readString();
        offerSeek = in.readString();
        description = in.readString();
        cityId = in.readString();
        districtId = in.readString();
        regionId = in.readString();
        personName = in.readString();
        skype = in.readString();
        gg = in.readString();
        phone = in.readString();
        emailAddress = in.readString();
        promotionSmsNumber = in.readString();
        paymentCode = in.readString();
        cityLabel = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // photos goes first, as a nullable parcelable read with PhotoSet's class loader.
        dest.writeParcelable(photos, flags);
        dest.writeString(id);
        dest.writeString(riakKey);
        dest.writeString(title);
        dest.writeString(categoryId);
        dest.writeString(privateBusiness);
        dest.writeString(offerSeek);
        dest.writeString(description);
        dest.writeString(cityId);
        dest.writeString(districtId);
        dest.writeString(regionId);
        dest.writeString(personName);
        dest.writeString(skype);
        dest.writeString(gg);
        dest.writeString(phone);
        dest.writeString(emailAddress);
        dest.writeString(promotionSmsNumber);
        dest.writeString(paymentCode);
        dest.writeString(cityLabel);
    }
}
