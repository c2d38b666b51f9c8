/*
 * Runs SearchForTotals over the remote filter, value and search services, all built from one
 * Retrofit client pointed at a MockWebServer. The server answers in enqueue order: the first
 * response holds the filter and value definitions, read through CachedFiltersApi, and the second
 * holds the totals. The test takes Audi from the make values, applies its models to the session
 * for category 29, then checks the returned total and the query parameters of the totals request.
 */
package com.belvibex.domain.actions.search

import com.belvibex.domain.model.search.SelectValue
import com.belvibex.infrastructure.net.buildRetrofitClient
import com.belvibex.infrastructure.repositories.search.filters.RemoteFilters
import com.belvibex.infrastructure.repositories.search.filters.RemoteValues
import com.belvibex.infrastructure.repositories.search.filters.api.CachedFiltersApi
import com.belvibex.infrastructure.repositories.search.filters.api.FiltersAndValuesApi
import com.belvibex.infrastructure.repositories.search.session.InMemorySearchSessions
import com.belvibex.infrastructure.search.services.RemoteSearchService
import com.belvibex.infrastructure.search.services.SearchForTotalsApi
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SearchForTotalsTest {

    private val server = MockWebServer().apply { start() }
    private val retrofit = buildRetrofitClient(OkHttpClient(), server.url("/").toString())
    /**
     * Filters and values share this cached API, so both are served by the single filtersJson
     * response; only two requests reach the server.
     */
    private val filtersApi = CachedFiltersApi(retrofit.create(FiltersAndValuesApi::class.java))
    private val filters = RemoteFilters(filtersApi)
    private val sessions = InMemorySearchSessions()

    /**
     * Values are keyed by filter id, and dependent values by child, parent and parent value, as in
     * "model:make:audi". new_used has a preselected "used" that is never applied to the session.
     */
    private val filtersJson = """
        {"relevant_parents":[{"id":"make","type":"select"}],
         "filters":{
           "make":{"id":"make","label":"Make","preSelected":null,"display_type":"select","key":"make",
                   "search_key":"filter_enum_make","children":[{"id":"model","type":"select"}],"is_numeric":false},
           "model":{"id":"model","label":"Model","preSelected":null,"display_type":"multi_select","key":"model",
                   "search_key":"filter_enum_model","children":[],"is_numeric":false},
           "new_used":{"id":"new_used","label":"Condition","preSelected":"used","display_type":"select","key":"new_used",
                   "search_key":"new_used","children":[],"is_numeric":false}},
         "values":{
           "make":[{"group_label":"","group_values":[{"value_key":"audi","search_key":"audi","name":"Audi"}]}],
           "model:make:audi":[{"group_label":"","group_values":[
               {"value_key":"a3","search_key":"a3","name":"A3"},{"value_key":"a4","search_key":"a4","name":"A4"}]}]}}
    """.trimIndent()

    @After
    fun stop() = server.shutdown()

    @Test
    fun countsAdsForPreselectedAndAppliedFilters() = runBlocking {
        server.enqueue(MockResponse().setBody(filtersJson))
        // SearchForTotals returns the formatted total string; total_count is the plain number.
        server.enqueue(MockResponse().setBody("""{"total":"1 234","total_count":1234,"is_observed":false}"""))
        val values = RemoteValues(filtersApi)
        val audi = values.find("29", "make").single()
        // Asks for model values under make=audi, which resolve to the "model:make:audi" list,
        // giving A3 and A4.
        val models = values.find("29", "model", "make", audi)
        // Applies both models to the model filter of the current session for category 29.
        sessions.findCurrent("29").addAppliedFilter(filters.find("29", "model").apply(models))
        val searchService = RemoteSearchService(retrofit.create(SearchForTotalsApi::class.java))

        val total = SearchForTotals(filters, sessions, searchService)("29")

        assertEquals("1 234", total)
        assertEquals(listOf("A3", "A4"), models.map { it.name })
        assertEquals(listOf("make"), filters.findRelevant("29").map { it.id })
        // Drops the first recorded request, the filters call, so the next one taken is the totals
        // call.
        server.takeRequest()
        val url = server.takeRequest().requestUrl!!
        assertEquals("/ajax/ad-item/total/", url.encodedPath)
        assertEquals("29", url.queryParameter("search[category_id]"))
        // This parameter comes from new_used's preselected value, although the session never
        // applied it.
        assertEquals("used", url.queryParameter("search[new_used]"))
        // The multi-select model values are sent as indexed keys under the filter's search_key, a3
        // at index 0 and a4 at index 1.
        assertEquals("a3", url.queryParameter("search[filter_enum_model][0]"))
        assertEquals("a4", url.queryParameter("search[filter_enum_model][1]"))
        assertEquals(SelectValue("audi", "Audi", "audi"), audi)
    }
}
