/*
 * Holds one day's opening hours in the older snake_case JSON form and can travel through an
 * Android Parcel as well as Java serialization. writeToParcel and the Parcel constructor must keep
 * the same field order.
 */
package com.belvibex.verticals.base.data.net.responses.dealer;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OpeningHourOld implements OpeningHour, Parcelable, Serializable {
	@JsonProperty("is_open")
	public Boolean isOpen = Boolean.FALSE;
	@JsonProperty("open_at")
	public String openAt;
	@JsonProperty("close_at")
	public String closeAt;
	@JsonProperty("day_name_en")
	public String dayNameEn;
	@JsonProperty("day_name_translated")
	public String dayName;

	public OpeningHourOld() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Unboxing requires isOpen to be non-null here; it starts FALSE and travels as one byte, 1
		// for open and 0 for closed.
		dest.writeByte((byte) (isOpen ? 1 : 0));
		dest.writeString(this.openAt);
		dest.writeString(this.closeAt);
		dest.writeString(this.dayNameEn);
		dest.writeString(this.dayName);
	}

	public OpeningHourOld(Parcel in) {
		// Reads in the exact order writeToParcel wrote: the open byte, then openAt, closeAt,
		// dayNameEn and dayName. Any byte other than 0 counts as open.
		this.isOpen = in.readByte() != 0;
		this.openAt = in.readString();
		this.closeAt = in.readString();
		this.dayNameEn = in.readString();
		this.dayName = in.readString();
	}

	public static final Creator<OpeningHourOld> CREATOR = new Creator<OpeningHourOld>() {
		@Override
		public OpeningHourOld createFromParcel(Parcel source) {
			return new OpeningHourOld(source);
		}

		@Override
		public OpeningHourOld[] newArray(int size) {
			return new OpeningHourOld[size];
		}
	};

	@Override
	public String getCloseAt() {
		return closeAt;
	}

	@Override
	public String getDayName() {
		return dayName;
	}

	@Override
	public int getId() {
		// This format carries no id, so every instance reports 0.
		return 0;
	}

	@Override
	public String getOpenAt() {
		return openAt;
	}

	@Override
	public Boolean isOpen() {
		return isOpen;
	}
}
