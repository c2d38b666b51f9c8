package com.belvibex.verticals.cars.startup.model.repository.datasources.retrofit.responses

import com.fasterxml.jackson.annotation.JsonProperty
import com.belvibex.verticals.base.data.category.Category

/**
 * An [CarsServiceResponse] that maps to a JSON Object that contains an Array of
 * [Category] instances.
 */
class CategoriesResponse(
        @JsonProperty("throwable") override var throwable: Throwable? = null,
        @JsonProperty("status") var status: String? = null,
        @JsonProperty("version") var version: String? = null,
        @JsonProperty("categories") var categories: List<Category>? = null) : CarsServiceResponse(throwable)
