/*
 * Contact result carrying an id plus an error key and form errors; Jackson builds it through the
 * annotated constructor, and @RawValue makes Parcelize write each error value through
 * Parcel.writeValue.
 */
package com.belvibex.verticals.base.data.net.responses

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.android.parcel.Parcelize
import kotlinx.android.parcel.RawValue

@JsonIgnoreProperties(ignoreUnknown = true)
@Parcelize
class ContactResponse @JsonCreator constructor(
        @JsonProperty("id") val id: String? = null,
        @JsonProperty("errorKey") var errorKey: String? = null,
        @JsonProperty("formErrors") var formErrors: HashMap<String, @RawValue Any>? = null
) : BaseResponse()
