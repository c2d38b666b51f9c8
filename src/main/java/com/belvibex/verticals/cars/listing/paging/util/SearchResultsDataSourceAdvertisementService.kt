package com.belvibex.verticals.cars.listing.paging.util

import com.dorvabex.BaxterContainerTypes
import com.belvibex.verticals.base.data.ad.Ad
import javax.inject.Inject

/**
 * Puts display-ad slots into pages of search results: one slot after every [SLOT_INTERVAL] ads,
 * counted over the whole list, so a page that starts at [startPosition] continues the count of
 * the pages before it. Each slot names its listing container ("ads_1", "ads_2", ...).
 */
class SearchResultsDataSourceAdvertisementService @Inject constructor() {

    fun insertAdvertisementSlotsInto(list: List<Ad>, startPosition: Int): List<Ad> {
        val result = ArrayList<Ad>(list.size + list.size / SLOT_INTERVAL + 1)
        list.forEachIndexed { index, ad ->
            result.add(ad)
            val position = startPosition + index + 1
            if (position % SLOT_INTERVAL == 0) {
                result.add(slot(position / SLOT_INTERVAL))
            }
        }
        return result
    }

    private fun slot(number: Int) = Ad(
        id = "ad_slot_$number",
        title = "",
        userId = "",
        numericUserId = "",
        adFeatures = emptyList(),
        isAdvertismentSlot = true,
        adContainers = listOf(BaxterContainerTypes.LISTING.value + number)
    )

    private companion object {
        const val SLOT_INTERVAL = 6
    }
}
