/*
 * Holds the list of actions an owner can take, read by Jackson from the actions key and rebuilt by
 * Parceler through the one-argument constructor.
 */
package com.belvibex.verticals.base.data.net.responses.myaccount;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.belvibex.verticals.cars.myaccount.listing.api.responses.AdActions;

import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel(value = Parcel.Serialization.BEAN)
@JsonIgnoreProperties(ignoreUnknown = true)
public class OwnerActionsResponse {
	@JsonProperty("actions")
	private List<AdActions> actionDetails;


	@ParcelConstructor
	public OwnerActionsResponse(List<AdActions> actionDetails) {
		this.actionDetails = actionDetails;
	}

	public List<AdActions> getActionDetails() {
		return actionDetails;
	}

	public OwnerActionsResponse() {
	}
}
