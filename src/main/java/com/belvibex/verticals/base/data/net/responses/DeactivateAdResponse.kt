/*
 * Ad deactivation response whose form errors arrive as a nested object with a single ad string;
 * the nested class is Parcelable itself so Parcelize can write it.
 */
package com.belvibex.verticals.base.data.net.responses

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.android.parcel.Parcelize

@JsonIgnoreProperties(ignoreUnknown = true)
@Parcelize
class DeactivateAdResponse(
        @JsonProperty("formErrors")
        val formErrors: FormErrorsAd? = null
) : BaseResponse() {

    @JsonIgnoreProperties(ignoreUnknown = true)
    @Parcelize
    class FormErrorsAd(
            @JsonProperty("ad")
            val ad: String
    ) : Parcelable
}
