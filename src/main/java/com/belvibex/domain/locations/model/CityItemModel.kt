/*
 * A city as a location list item: id, name and detail.
 */
package com.belvibex.domain.locations.model

data class CityItemModel(
    override val id: String,
    override val name: String,
    override val detail: String
) : LocationsItemModel
