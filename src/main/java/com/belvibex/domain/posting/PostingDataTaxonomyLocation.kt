/*
 * Holds city and region ids, plus a district id that may be null.
 */
package com.belvibex.domain.posting

data class PostingDataTaxonomyLocation(
    val cityId: String,
    val regionId: String,
    val districtId: String?,
)
