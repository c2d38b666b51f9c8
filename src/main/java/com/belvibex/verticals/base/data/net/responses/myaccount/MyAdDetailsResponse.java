/*
 * Carries the details of one of the user's own ads as read from JSON: id, status fields, links,
 * answer counts, flags for the allowed actions, extra params, a moderation reason and owner
 * actions. It can be parceled so it can pass between Android components. writeToParcel and the
 * private Parcel constructor walk the same fields in the same order, and the moderation reason
 * travels inside a Parceler wrapper. Most state is fixed after parsing; only the two answer counts
 * and the edit flag have setters.
 */
package com.belvibex.verticals.base.data.net.responses.myaccount;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.belvibex.verticals.cars.myaccount.listing.api.responses.AdActions;
import com.belvibex.verticals.cars.myaccount.listing.api.responses.ModeratedReason;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.parceler.Parcels;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MyAdDetailsResponse implements Parcelable {


	public static final String STATUS_ACTIVE = "active";
	public static final String STATUS_MODERATED = "moderated";

	public static final String STATUS_LIMITED = "limited";
	public static final String STATUS_OUTDATED = "outdated";
	public static final String STATUS_DISABLED = "disabled";

	public static final String STATUS_TYPE_ACTIVE = "active";
	public static final String STATUS_TYPE_MODERATED = "moderated";
	public static final String STATUS_TYPE_ARCHIVE = "archive";
	public static final String STATUS_TYPE_WAITING = "waiting";
	public static final String STATUS_TYPE_UNPAID = "unpaid";






	@JsonProperty("id")
	private String id;

	@JsonProperty("category_path")
	private List<String> categoryPath;

	@JsonProperty("status")
	private String status;

	@JsonProperty("status_type")
	private String statusType;

	@JsonProperty("status_label")
	private String statusLabel;

	@JsonProperty("photo")
	private String photoUri;

	@JsonProperty("edit_url")
	private String editUrl;

	@JsonProperty("preview_url")
	private String previewUrl;

	/**
	 * -1 marks a count the response did not include; isTotalAnswersAvailable tests for it, and the
	 * value survives parceling because it is written as a plain int.
	 */
	@JsonProperty("answers_total")
	private int totalAnswers = -1;

	/**
	 * highlighted, urgent and topAd start false, the same value a missing key gives the primitive
	 * can* flags below.
	 */
	@JsonProperty("highlighted")
	private boolean highlighted = false;

	@JsonProperty("urgent")
	private boolean urgent = false;

	@JsonProperty("topAd")
	private boolean topAd = false;

	@JsonProperty("can_confirm")
	private boolean canConfirm;

	@JsonProperty("can_deactivate")
	private boolean canDeactivate;

	@JsonProperty("can_activate")
	private boolean canActivate;

	@JsonProperty("can_refresh")
	private boolean canRefresh;

	@JsonProperty("can_promote")
	private boolean canPromote;

	@JsonProperty("promote_url")
	private String promoteUrl;

	@JsonProperty("topads_to")
	private String topadsTo;

	@JsonProperty("can_remove")
	private boolean canRemove;

	@JsonProperty("can_preview")
	private boolean canPreview;

	@JsonProperty("can_edit")
	private boolean canEdit;

	/**
	 * Uses the same -1 default as totalAnswers when the key is absent; getUnreadedAnswers returns
	 * that -1 unchanged.
	 */
	@JsonProperty("answers_unreaded")
	private int unreadedAnswers = -1;

	/**
	 * Declared as HashMap rather than Map because it is parceled with writeSerializable and cast
	 * back to HashMap on reading.
	 */
	@JsonProperty("params")
	private HashMap<String, String> params;

	@JsonProperty("moderated_reason")
	private ModeratedReason moderationReason;

	/**
	 * Read from the ownerActions key and parceled with writeList, so each element must be a type
	 * Parcel.writeValue accepts; it is read back with the AdActions class loader.
	 */
	@JsonProperty("ownerActions")
	private List<AdActions> actionDetails;

	/**
	 * True when answers_total was present or setTotalAnswers stored anything but -1; for example a
	 * JSON value of 0 gives true, while a missing key leaves -1 and gives false.
	 */
	public boolean isTotalAnswersAvailable() {
		return totalAnswers != -1;
	}

	public boolean isCanActivate() {
		return canActivate;
	}

	public boolean isCanRemove() {
		return canRemove;
	}

	public boolean isCanPromote() {
		return canPromote;
	}

	public boolean isCanPreview() {
		return canPreview;
	}

	public boolean isCanDeactivate() {
		return canDeactivate;
	}

	public boolean isCanEdit() {
		return canEdit;
	}

	public List<String> getCategoryPath() {
		return categoryPath;
	}

	public String getPreviewUrl() {
		return previewUrl;
	}

	public String getId() {
		return id;
	}

	public String getStatus() {
		return status;
	}

	public String getStatusType() {
		return statusType;
	}

	public String getStatusLabel() {
		return statusLabel;
	}

	public String getPromoteUrl() {
		return promoteUrl;
	}

	public ModeratedReason getModerationReason() {
		return moderationReason;
	}

	public String getPhotoUri() {
		return photoUri;
	}

	public String getEditUrl() {
		return editUrl;
	}

	public HashMap<String, String> getParams() {
		return params;
	}

	public int getUnreadedAnswers() {
		return unreadedAnswers;
	}

	public int getTotalAnswers() {
		return totalAnswers;
	}

	/**
	 * Replaces the parsed count; passing -1 makes isTotalAnswersAvailable report false again.
	 */
	public void setTotalAnswers(int totalAnswers) {
		this.totalAnswers = totalAnswers;
	}

	public void setUnreadedAnswers(int unreadedAnswers) {
		this.unreadedAnswers = unreadedAnswers;
	}

	public boolean isCanConfirm() {
		return canConfirm;
	}

	public boolean isCanRefresh() {
		return canRefresh;
	}

	public boolean isHighlighted() {
		return highlighted;
	}

	public String getTopadsTo() {
		return topadsTo;
	}

	public boolean isUrgent() {
		return urgent;
	}

	public boolean isTopAd() {
		return topAd;
	}





	public List<AdActions> getActionDetails() { return actionDetails; }

	public MyAdDetailsResponse() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Field order must match the Parcel constructor exactly. canConfirm, canActivate, canRefresh,
	 * canPromote, promoteUrl and topadsTo are written after canEdit, so they keep their values after
	 * unparceling.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.id);
		// writeList writes the size first, or -1 for a null list.
		dest.writeList(this.categoryPath);
		dest.writeString(this.status);
		dest.writeString(this.statusType);
		dest.writeString(this.statusLabel);
		dest.writeString(this.photoUri);
		dest.writeString(this.previewUrl);
		dest.writeString(this.editUrl);
		// Booleans travel as single bytes, 1 for true and 0 for false, in the sequence the
		// constructor reads them.
		dest.writeByte(this.canRemove ? (byte) 1 : (byte) 0);
		dest.writeByte(this.highlighted ? (byte) 1 : (byte) 0);
		dest.writeByte(this.urgent ? (byte) 1 : (byte) 0);
		dest.writeByte(this.topAd ? (byte) 1 : (byte) 0);
		dest.writeByte(this.canPreview ? (byte) 1 : (byte) 0);
		dest.writeByte(this.canDeactivate ? (byte) 1 : (byte) 0);
		dest.writeByte(this.canEdit ? (byte) 1 : (byte) 0);
		dest.writeByte(this.canConfirm ? (byte) 1 : (byte) 0);
		dest.writeByte(this.canActivate ? (byte) 1 : (byte) 0);
		dest.writeByte(this.canRefresh ? (byte) 1 : (byte) 0);
		dest.writeByte(this.canPromote ? (byte) 1 : (byte) 0);
		dest.writeString(this.promoteUrl);
		dest.writeString(this.topadsTo);
		// The whole params map goes as one serialized value; a null map is written and read back
		// as null.
		dest.writeSerializable(this.params);
		// Parcels.wrap produces a Parcelable wrapper around the ModeratedReason so writeParcelable
		// can carry it.
		dest.writeParcelable(Parcels.wrap(this.moderationReason), 0);
		// Written after the wrapper, unreadedAnswers first; swapping these two here or in the
		// constructor would exchange the two counts.
		dest.writeInt(this.unreadedAnswers);
		dest.writeInt(this.totalAnswers);
		dest.writeList(this.actionDetails);


	}

	private MyAdDetailsResponse(Parcel in) {
		this.id = in.readString();
		// readList fills the list it is given, so categoryPath is never null after unparceling; a
		// list written as null comes back empty.
		this.categoryPath = new ArrayList<>();
		in.readList(this.categoryPath, String.class.getClassLoader());
		this.status = in.readString();
		this.statusType = in.readString();
		this.statusLabel = in.readString();
		this.photoUri = in.readString();
		this.previewUrl = in.readString();
		this.editUrl = in.readString();
		this.canRemove = in.readByte() != 0;
		this.highlighted = in.readByte() != 0;
		this.urgent = in.readByte() != 0;
		this.topAd = in.readByte() != 0;
		this.canPreview = in.readByte() != 0;
		this.canDeactivate = in.readByte() != 0;
		this.canEdit = in.readByte() != 0;
		this.canConfirm = in.readByte() != 0;
		this.canActivate = in.readByte() != 0;
		this.canRefresh = in.readByte() != 0;
		this.canPromote = in.readByte() != 0;
		this.promoteUrl = in.readString();
		this.topadsTo = in.readString();
		// Unchecked cast; it holds because writeToParcel always stores params as a HashMap or
		// null.
		this.params = (HashMap<String, String>) in.readSerializable();
		// written wrapped by Parceler, so it has to be unwrapped here
		this.moderationReason = Parcels.unwrap(in.readParcelable(ModeratedReason.class.getClassLoader()));
		this.unreadedAnswers = in.readInt();
		this.totalAnswers = in.readInt();
		// Like categoryPath, actionDetails is a fresh list after unparceling and comes back empty
		// rather than null.
		this.actionDetails = new ArrayList<>();
		in.readList(this.actionDetails, AdActions.class.getClassLoader());
	}

	public static final Creator<MyAdDetailsResponse> CREATOR = new Creator<MyAdDetailsResponse>() {
		@Override
		public MyAdDetailsResponse createFromParcel(Parcel source) {
			return new MyAdDetailsResponse(source);
		}

		@Override
		public MyAdDetailsResponse[] newArray(int size) {
			return new MyAdDetailsResponse[size];
		}
	};

	/**
	 * The only flag with a setter, so a caller can turn editing on or off after parsing; the new
	 * value is what gets parceled.
	 */
	public void setCanEdit(boolean canEdit) {
		this.canEdit = canEdit;
	}
}
