package com.belvibex.domain.locations.model

/**
 * A suggested place; regionId is the region it lies in (its own id for a region), empty when the
 * source does not know it.
 */
data class AutosuggestionModel(
    override val id: String,
    override val name: String,
    override val detail: String,
    val regionId: String = ""
) : LocationsItemModel {
    val hasRegionId: Boolean
        get() = regionId.isNotEmpty()
}
