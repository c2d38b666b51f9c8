/*
 * Holds three integer search bounds that Jackson maps to JSON keys ending in ":from".
 */
package com.belvibex.domain.model.carparts

import com.fasterxml.jackson.annotation.JsonProperty

data class Search (
        @JsonProperty("root_category_id:from")
        val rootCategoryId:Int,

        @JsonProperty("category_id:from")
        val categoryId:Int,

        @JsonProperty("filter_float_price:from")
        val filter_float_price_from:Int
)
