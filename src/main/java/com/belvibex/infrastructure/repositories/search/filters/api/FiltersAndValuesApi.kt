/*
 * Declares a Retrofit endpoint that fetches the filters and their selectable values for one
 * category, and the Jackson classes the JSON response is read into. ResponseBody holds maps of
 * FilterDTO and grouped values, and several classes point to other entries through ParentsDTO id
 * and type pairs.
 */
package com.belvibex.infrastructure.repositories.search.filters.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import retrofit2.http.GET
import retrofit2.http.Query

interface FiltersAndValuesApi {

    /**
     * The categoryId is sent as a query parameter, and the call suspends, so it must run inside a
     * coroutine.
     */
    @GET("/api/v1/filters/")
    suspend fun getFiltersAndValues(@Query("categoryId") categoryId: String): FiltersAndValuesApi.ResponseBody

    /**
     * Unknown JSON fields are skipped instead of failing the parse; filter_groups is nullable, so
     * callers must handle null as well as empty.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class ResponseBody(
        @JsonProperty val relevant_parents: List<ParentsDTO>,
        @JsonProperty val filters: Map<String, FilterDTO>,
        @JsonProperty val values: Map<String, List<GroupValueDTO>>,
        @JsonProperty val filter_groups: Map<String, GroupedFilterDTO>? = emptyMap(),
        @JsonProperty val advanced_search: List<ParentsDTO> = emptyList()
    )

    @JsonIgnoreProperties(ignoreUnknown = true)
    data class GroupedFilterDTO(
        @JsonProperty val title: String,
        @JsonProperty val sub_title:String,
        @JsonProperty val children: List<ParentsDTO>
    )

    /**
     * Only preSelected and key may be null.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class FilterDTO(
        @JsonProperty val id: String,
        @JsonProperty val label: String,
        @JsonProperty val preSelected: String?,
        @JsonProperty val display_type: String,
        @JsonProperty val key: String?,
        @JsonProperty val search_key: String,
        @JsonProperty val children: List<ParentsDTO>,
        @JsonProperty val is_numeric: Boolean
    )

    @JsonIgnoreProperties(ignoreUnknown = true)
    data class GroupValueDTO(
        @JsonProperty val group_label: String,
        @JsonProperty val group_values: List<ValueDTO>
    )

    @JsonIgnoreProperties(ignoreUnknown = true)
    data class ValueDTO(
        @JsonProperty val value_key: String,
        @JsonProperty val search_key: String,
        @JsonProperty val name: String
    )

    /**
     * The same id and type pair is used for relevant parents, advanced search, group children and
     * filter children.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class ParentsDTO(
        @JsonProperty val id: String,
        @JsonProperty val type: String
    )
}
