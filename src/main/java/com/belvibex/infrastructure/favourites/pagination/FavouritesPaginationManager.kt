/*
 * Tracks paging for favourites, turning the last digested page into the offset for the next
 * request, with a fixed limit of 10.
 */
package com.belvibex.infrastructure.favourites.pagination

class FavouritesPaginationManager {

    /**
     * Starting at -LIMIT makes the first offset 0, and after digesting offset 0 the next offset is
     * 10; hasMoreData starts false.
     */
    private var pagingResult = FavouritesPaginationDataModel(offset = -LIMIT, hasMoreData = false)
    val hasMoreData: Boolean
        get() = pagingResult.hasMoreData
    val offset: Int
        get() = (pagingResult.offset + LIMIT)
    val limit: Int
        get() = LIMIT

    fun digest(pagingResult: FavouritesPaginationDataModel) {
        this.pagingResult = pagingResult
    }

    companion object {
        private const val LIMIT = 10
    }
}
