package com.belvibex.verticals.cars.deeplinks.model.repository.datasources.retrofit.responses

import com.belvibex.verticals.cars.deeplinks.model.repository.datasources.retrofit.RawStringDeserializer
import com.belvibex.verticals.cars.startup.model.repository.datasources.retrofit.responses.CarsServiceResponse
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import kotlinx.android.parcel.Parcelize

/**
 * The i2 translation of a link: its type (ad:index, ads:index ...) and its data, kept as raw JSON
 * text so the redirection of that type can read it into its own payload class.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Parcelize
class DeepLinkingResponse(
    @JsonProperty("throwable")
    override val throwable: Throwable? = null,

    @JsonProperty("type")
    val type: String? = null,

    @JsonProperty("data")
    @JsonDeserialize(using = RawStringDeserializer::class)
    val data: String? = null
) : CarsServiceResponse(throwable)
