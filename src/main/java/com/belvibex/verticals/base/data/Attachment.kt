/*
 * Attachment metadata read from JSON by Jackson and sent between Android components through the
 * generated Parcelable. Unknown JSON fields are skipped, and the "riak_key" field fills riakKey.
 */
package com.belvibex.verticals.base.data

import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.belvibex.verticals.base.data.net.responses.BaseResponse

import java.io.File

import kotlinx.android.parcel.Parcelize

@JsonIgnoreProperties(ignoreUnknown = true)
@Parcelize
class Attachment(
    val filename: String? = null,
    val mimeType: String? = null,
    val file: File? = null,
    @JsonProperty("riak_key")
    val riakKey: String? = null,
    val slot: Int = 0,
    val url: String? = null,
    val name: String? = null,
) : BaseResponse(), Parcelable
