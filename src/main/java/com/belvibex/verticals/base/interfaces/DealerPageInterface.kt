package com.belvibex.verticals.base.interfaces

import com.belvibex.verticals.base.data.net.responses.dealer.Dealer
import com.belvibex.verticals.cars.dealer.DealerData

/**
 * A dealer page tab that receives the dealer shown and the stand picked in the header.
 */
interface DealerPageInterface {
    fun setDealerData(dealerData: DealerData<Dealer.OpeningHourV2>)

    fun setHasStands(hasStands: Boolean)

    fun setSearchStandId(standId: Int)
}
