/*
 * Holds one page's offset and whether more favourites remain.
 */
package com.belvibex.infrastructure.favourites.pagination

data class FavouritesPaginationDataModel(
    val offset: Int,
    val hasMoreData: Boolean
)
