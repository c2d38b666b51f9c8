/*
 * Mutable description of one photo upload: a nullable local image path plus optional slot,
 * riak_key, ad_id and category values.
 */
package com.belvibex.verticals.base.data.net.requests

import androidx.compose.runtime.internal.StabilityInferred

/**
 * Only imagePath lacks a QueryParameter annotation; the other four fields default to null.
 */
@StabilityInferred(parameters = 0)
data class NewAdvertPhotoUploadRequest(
    var imagePath: String?,
    @field:QueryParameter("slot")
    var slot: String? = null,
    @field:QueryParameter("riak_key")
    var riakKey: String? = null,
    @field:QueryParameter("ad_id")
    var adId: String? = null,
    @field:QueryParameter("category")
    var categoryId: String? = null,
)
