/*
 * Jackson maps the photo-upload reply onto this Parcelable response, one nullable field per JSON
 * key, and ignores any key it does not name; every field defaults to null when its key is missing.
 */
package com.belvibex.verticals.base.data.net.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.android.parcel.Parcelize

/**
 * The imageId field has no JSON key of its own, so it is left null unless set after parsing.
 */
@Parcelize
@JsonIgnoreProperties(ignoreUnknown = true)
data class NewAdvertPhotoUploadResponse(

        @JsonProperty("riak_key")
        var riakKey: String? = null,

        @JsonProperty("slot")
        var slot: String? = null,

        @JsonProperty("url")
        var url: String? = null,

        @JsonProperty("url_thumb")
        var thumbnailUrl: String? = null,

        @JsonProperty("url_biggest")
        var biggestUrl: String? = null,

        var imageId: String? = null

) : BaseResponse()
