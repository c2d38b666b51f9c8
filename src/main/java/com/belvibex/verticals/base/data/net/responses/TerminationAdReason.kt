/*
 * Holds an id, a label and a with_description flag read from JSON by Jackson, which skips unknown
 * keys. Defaults on every parameter give the class a no-argument constructor, and Parcelize makes
 * it Parcelable.
 */
package com.belvibex.verticals.base.data.net.responses

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.android.parcel.Parcelize

@JsonIgnoreProperties(ignoreUnknown = true)
@Parcelize
class TerminationAdReason(
        @JsonProperty("id")
        var id: Long = 0,

        @JsonProperty("label")
        var label: String? = null,

        @JsonProperty("with_description")
        var withDescription: Boolean = false
) : BaseResponse(), Parcelable
