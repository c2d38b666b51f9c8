/*
 * Tests that the ad ranking repository asks the services once per requested sort and merges the
 * replies into one result. A dynamic proxy stands in for the services interface: each call appends
 * its method name, first argument and sort to a shared list, then replies with a parsed ranking
 * response whose position depends on the sort. The test collects every state the repository emits
 * and checks the statuses, the sort order of the merged rankings, the positions, the ad id and the
 * exact sequence of calls.
 */
package com.belvibex.verticals.cars.myaccount.ranking.repository

import com.belvibex.verticals.base.logic.contracts.CarsRx2Services
import com.belvibex.verticals.cars.myaccount.ranking.api.RankingApiMapper
import com.belvibex.verticals.cars.myaccount.ranking.api.RankingResponse
import com.cyvolin.runtime.state.Status
import com.fasterxml.jackson.databind.ObjectMapper
import io.reactivex.Observable
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AdRankingRepositoryImplTest {

    /**
     * Filled by the proxy in call order, so the final assertion can check both which sorts were
     * sent and in what order.
     */
    private val asked = mutableListOf<String>()

    /** The ad is 3rd of 40 by date and 12th of 40 by price. */
    private val services = Proxy.newProxyInstance(
        CarsRx2Services::class.java.classLoader, arrayOf(CarsRx2Services::class.java)
    ) { _, method, args ->
        val sort = args[1] as String?
        asked += "${method.name} ${args[0]} $sort"
        // Any sort other than "price", including the null sent for the date sort, yields position
        // 3.
        val position = if (sort == "price") 12 else 3
        Observable.just(
            ObjectMapper().readValue(
                """{"data":[{"7":{"ranking":$position,"total":40,"page":1,"sentence":"Position $position of 40"}}]}""",
                RankingResponse::class.java
            )
        )
    } as CarsRx2Services

    @Test
    fun ranksTheAdByDateAndByPrice() {
        val repository = AdRankingRepositoryImpl(services, RankingApiMapper())

        val states = repository.getRankings(RankingCriteria(listOf("7"), listOf(Sort.RECENT, Sort.PRICE)))
            .toList().blockingGet()

        // Exactly one Loading then one Success, so both sorts arrive together in a single Success
        // rather than one state per sort.
        assertEquals(listOf(Status.Loading, Status.Success), states.map { it.status })
        val rankings = states.last().data!!
        assertEquals(listOf(Sort.RECENT, Sort.PRICE), rankings.map { it.sort })
        assertEquals(listOf(3, 12), rankings.map { it.rankings!!.single().ranking })
        assertEquals("7", rankings[0].rankings!!.single().adId)
        // The date sort goes out as a null sort parameter and is requested before price.
        assertEquals(listOf("getAdsRanking [7] null", "getAdsRanking [7] price"), asked)
    }
}
