/*
 * Tests how a GraphQL participant fragment becomes a seller's profile. toSellersProfile is a plain
 * function here, so the Apollo client's local URL is never contacted in this test.
 */
package com.belvibex.messaging.impl.profile.seller

import com.apollographql.apollo3.ApolloClient
import com.belvibex.graphql.fragment.Participant
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class SellersProfileRepositoryImplTest {

    private val repository = SellersProfileRepositoryImpl(
        ApolloClient.Builder().serverUrl("http://localhost/graphql").build(), Dispatchers.Unconfined
    )

    /**
     * Only the index and day label vary; the times and the flag are the same for every hour.
     */
    private fun hour(index: Int, day: String) = Participant.OpeningHour(index, day, "08:00", "16:00", true)

    @Test
    fun `professional seller gives website and opening hours in day order, buyers give none`() {
        val seller = Participant(
            __typename = "ProfessionalSeller", onPrivateBuyer = null, onProfessionalBuyer = null, onPrivateSeller = null,
            onProfessionalSeller = Participant.OnProfessionalSeller(
                id = "42", name = "Cars", businessName = null, uuid = "u-42", phones = null, maskedPhones = null,
                registeredAt = null, address = null, badges = null, websiteUrl = "https://dealer.example",
                logo = null, openingHours = listOf(hour(2, "Tue"), hour(1, "Mon")), numberOfActiveAdverts = 3,
                serviceOptions = null,
            ),
        )
        // The fragment's id becomes the numeric seller id, and websiteUrl becomes the website.
        val profile = repository.toSellersProfile(seller)!!
        assertEquals("42", profile.sellerNumericId)
        assertEquals("https://dealer.example", profile.website)
        // Hours given as Tue then Mon come out Mon, Tue, so the profile reorders the days instead
        // of keeping input order.
        assertEquals(listOf("Mon", "Tue"), profile.openHours!!.days.map { it.dayLabel })

        // Without the professional-seller branch, as for buyers, the result is null.
        assertNull(repository.toSellersProfile(seller.copy(onProfessionalSeller = null)))
    }
}
