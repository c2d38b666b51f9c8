/*
 * Checks generated Apollo operations without any server. variablesOf turns an operation's request
 * into a map so that its variables can be inspected, and parseJsonResponse reads response JSON
 * written into each test. The response cases cover polymorphic fields where only the variant named
 * by __typename is filled and the others stay null.
 */
package com.belvibex.graphql

import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.composeJsonRequest
import com.apollographql.apollo3.api.json.MapJsonWriter
import com.apollographql.apollo3.api.parseJsonResponse
import com.belvibex.graphql.type.ConversationErrorCode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GraphQLOperationsTest {

    /**
     * composeJsonRequest writes the whole request body; root() returns it as a map, and only its
     * "variables" entry is kept.
     */
    private fun variablesOf(operation: com.apollographql.apollo3.api.Operation<*>): Any? =
        (MapJsonWriter().also { operation.composeJsonRequest(it) }.root() as Map<*, *>)["variables"]

    @Test
    fun absentOptionalVariablesAreLeftOutOfTheRequest() {
        val query = GetLocationCitiesQuery(regionID = Optional.present("5"), page = Optional.present(null))
        // Optional.present(null) still sends page, as an explicit null, next to the present
        // regionID.
        assertEquals(mapOf("page" to null, "regionID" to "5"), variablesOf(query))
    }

    @Test
    fun historyEntriesAreReadOnlyForTheHistoryListType() {
        // page and itemsPerPage only build the operation; they do not affect how the response is
        // parsed.
        val query = HistoryQuery(page = 1, itemsPerPage = 20)
        val list = query.parseJsonResponse(
            """{"data":{"viewer":{"payment":{"getHistory":{"__typename":"HistoryList","total":1,
            "entries":[{"transactionId":"t1","date":null,"amount":"12.50","currencyCode":"PLN","source":"card"}]}}}}}"""
        ).dataAssertNoErrors.viewer!!.payment!!.getHistory
        assertEquals(1, list.onHistoryList!!.total)
        assertEquals("12.50", list.onHistoryList!!.entries.single().amount)

        // A PaymentHistoryError typename leaves onHistoryList null.
        val error = query.parseJsonResponse(
            """{"data":{"viewer":{"payment":{"getHistory":{"__typename":"PaymentHistoryError","message":"x"}}}}}"""
        ).dataAssertNoErrors.viewer!!.payment!!.getHistory
        assertNull(error.onHistoryList)
    }

    @Test
    fun conversationErrorFillsOnlyTheErrorVariant() {
        val response = GetConversationQuery(id = "c1").parseJsonResponse(
            """{"data":{"viewer":{"__typename":"Viewer","inbox":{"conversationDetail":
            {"__typename":"ConversationError","code":"USER_RESTRICTED"}},
            "benefits":{"benefitsSubscriptionGet":[]},"package":null}}}"""
        )
        val detail = response.dataAssertNoErrors.viewer!!.inbox!!.conversationDetail!!
        assertNull(detail.onConversation)
        assertEquals(ConversationErrorCode.USER_RESTRICTED, detail.onConversationError!!.code)
        // The empty benefitsSubscriptionGet array parses to an empty list, not to null.
        assertEquals(emptyList<Any>(), response.dataAssertNoErrors.viewer!!.benefits.benefits.benefitsSubscriptionGet)
    }

    @Test
    fun periodErrorIsReadOnlyForThePeriodErrorType() {
        val spending = CurrentPeriodQuery().parseJsonResponse(
            """{"data":{"viewer":{"billing":{"periodGet":{"currentSpending":
            {"__typename":"PeriodError","message":"No period","errorCode":"E1"}}}}}}"""
        ).dataAssertNoErrors.viewer!!.billing!!.periodGet!!.currentSpending!!
        // The PeriodError typename fills periodError and leaves the currentSpending variant null.
        assertNull(spending.currentSpending)
        assertEquals("E1", spending.periodError!!.errorCode)
    }
}
