/*
 * Checks when the physical-inspection offer shows and the link it leads to. The use case is built
 * for a market and called with a category id and the dealer and used flags. The CTA handler turns
 * an ad's page URL into the inspection page URL with tracking parameters.
 */
package com.belvibex.verticals.cars.ad.detail.inspection.domain

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PhysicalInspectionOfferTest {

    private val mainMarket = ShouldDisplayPhysicalInspectionUseCase("otomoto")

    @Test
    fun aPrivateUsedCarOnTheMainMarketOffersAnInspectionPage() {
        assertTrue(mainMarket("29", isDealer = false, isUsed = true))
        assertEquals(
            "https://www.marketplace.example/inspekcja/audi-a4-ID6Fx1.html?touch_point=main_block&utm_source=android&utm_medium=ad_page",
            PhysicalInspectionCTAHandler().buildCTA("https://www.marketplace.example/osobowe/oferta/audi-a4-ID6Fx1.html")
        )
    }

    @Test
    fun dealersNewCarsOtherCategoriesAndMarketsGetNoOffer() {
        // Each case changes one input from the positive case above, and that change alone turns
        // the offer off.
        assertFalse(mainMarket("29", isDealer = true, isUsed = true))
        assertFalse(mainMarket("29", isDealer = false, isUsed = false))
        assertFalse(mainMarket("65", isDealer = false, isUsed = true))
        assertFalse(ShouldDisplayPhysicalInspectionUseCase("autovit")("29", isDealer = false, isUsed = true))
    }
}
