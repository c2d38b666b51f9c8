/*
 * One row of a location list: its id, name and detail.
 */
package com.belvibex.domain.locations.model

interface LocationsItemModel {
    val id: String
    val name: String
    val detail: String
}
