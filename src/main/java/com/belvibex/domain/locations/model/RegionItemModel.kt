/*
 * Region entry that supplies id, name and detail through the LocationsItemModel interface and is
 * compared by value.
 */
package com.belvibex.domain.locations.model

data class RegionItemModel(
    override val id: String,
    override val name: String,
    override val detail: String
) : LocationsItemModel
