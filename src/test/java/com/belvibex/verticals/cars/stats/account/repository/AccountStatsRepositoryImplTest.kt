/*
 * Drives AccountStatsRepositoryImpl with an in-memory StatsService that records each request and
 * answers with two fixed days of per-day figures, plus a mapper built on the test application's
 * resources. The test checks the states emitted, the start date sent, the per-metric totals and
 * the first graph's values per day.
 */
package com.belvibex.verticals.cars.stats.account.repository

import androidx.test.core.app.ApplicationProvider
import com.Translator
import com.belvibex.verticals.cars.stats.account.net.AccountStatsRequestBody
import com.belvibex.verticals.cars.stats.account.net.AdStatsResponse
import com.belvibex.verticals.cars.stats.account.net.PerDayStatsItemResponse
import com.belvibex.verticals.cars.stats.account.net.Response
import com.belvibex.verticals.cars.stats.account.net.StatsService
import com.belvibex.verticals.cars.stats.common.entities.StatsCriteria
import com.cyvolin.runtime.state.Status
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AccountStatsRepositoryImplTest {

    /**
     * Every request body given to getAccountStats, so the test can check what was asked for.
     */
    private val requests = mutableListOf<AccountStatsRequestBody>()

    private val service = object : StatsService {
        override fun getAccountStats(requestBody: AccountStatsRequestBody): Observable<Response<List<PerDayStatsItemResponse>>> {
            requests += requestBody
            // Two days of five figures each: (10, 4, 1, 2, 0) and (7, 3, 0, 1, 1).
            return Observable.just(
                Response(
                    listOf(
                        PerDayStatsItemResponse("2026-03-01", 10, 4, 1, 2, 0),
                        PerDayStatsItemResponse("2026-03-02", 7, 3, 0, 1, 1)
                    )
                )
            )
        }

        // Emits nothing and completes.
        override fun getAdStats(adId: String, start: String, end: String): Observable<AdStatsResponse> =
            Observable.empty()
    }

    @Test
    fun asksForThePeriodAndTotalsEachMetricPerDay() {
        val repository = AccountStatsRepositoryImpl(
            service,
            AccountStatsMapper(Translator(ApplicationProvider.getApplicationContext<android.app.Application>().resources))
        )
        val criteria = StatsCriteria.Builder().setStartDate("2026-03-01").setEndDate("2026-03-07").create()

        // toList gathers every state until the stream completes, and blockingGet waits for that
        // list.
        val states = repository.getStats(criteria).toList().blockingGet()

        // Exactly one Loading state comes before Success.
        assertEquals(listOf(Status.Loading, Status.Success), states.map { it.status })
        // single() also checks that exactly one request was made.
        assertEquals("2026-03-01", requests.single().from)
        val stats = states.last().data!!
        // The totals are not in field order: 17 = 10+7 and 7 = 4+3 from the first two fields, then
        // 3 = 2+1 from the fourth, 1 = 1+0 from the third and 1 = 0+1 from the fifth.
        assertEquals(listOf("17", "7", "3", "1", "1"), stats.summaries.map { it.amount })
        // The first graph maps each day to that day's first figure, 10 and then 7.
        assertEquals(mapOf("2026-03-01" to 10, "2026-03-02" to 7), stats.graphs[0].graphData.data)
    }
}
