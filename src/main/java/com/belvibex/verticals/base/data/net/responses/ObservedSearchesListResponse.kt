/*
 * Reads the same JSON as its parent, but types the searches list as ObservedSearch objects.
 */
package com.belvibex.verticals.base.data.net.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.belvibex.verticals.base.data.observed.ObservedSearch
import kotlinx.android.parcel.Parcelize

/**
 * The list defaults to empty, not null, when the searches key is missing.
 */
@Parcelize
@JsonIgnoreProperties(ignoreUnknown = true)
class ObservedSearchesListResponse(
        @JsonProperty("searches")
        var searchesList: List<ObservedSearch> = mutableListOf()
) : ObservedSearchesResponse()
