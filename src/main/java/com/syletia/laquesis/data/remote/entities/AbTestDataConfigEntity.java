/*
 * Gson-mapped refresh settings from the definitions response: three int minute counts under the
 * JSON keys named in @SerializedName, each with a getter and a setter.
 */
package com.syletia.laquesis.data.remote.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/** Refresh intervals of the definitions. */
public class AbTestDataConfigEntity {

	@SerializedName("next_update_in_minutes")
	private int nextUpdateInMinutes;

	@SerializedName("next_foreground_update_in_minutes")
	private int nextForegroundUpdateInMinutes;

	/**
	 * A key absent from the JSON leaves the field at Java's default of 0, so a zero here means
	 * either a zero was sent or nothing was sent.
	 */
	@SerializedName("expire_banned_flags_in_minutes")
	private int expireBannedFlagsInMinutes;

	public int getNextUpdateInMinutes() {
		return nextUpdateInMinutes;
	}

	public void setNextUpdateInMinutes(int nextUpdateInMinutes) {
		this.nextUpdateInMinutes = nextUpdateInMinutes;
	}

	public int getNextForegroundUpdateInMinutes() {
		return nextForegroundUpdateInMinutes;
	}

	public void setNextForegroundUpdateInMinutes(int nextForegroundUpdateInMinutes) {
		this.nextForegroundUpdateInMinutes = nextForegroundUpdateInMinutes;
	}

	public int getExpireBannedFlagsInMinutes() {
		return expireBannedFlagsInMinutes;
	}

	public void setExpireBannedFlagsInMinutes(int expireBannedFlagsInMinutes) {
		this.expireBannedFlagsInMinutes = expireBannedFlagsInMinutes;
	}
}
