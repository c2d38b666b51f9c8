package com.common

import com.belvibex.verticals.cars.application.RunningApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * The shared HTTP stack of the started app: the repositories built on it reach the site domain
 * (the backend stand-in), and every client keeps its cookies in the one jar.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class InfrastructureProviderTest {

    @Test
    fun repositoriesReachTheSiteThroughTheSharedClient() = runBlocking {
        RunningApp.start()

        val featured = InfrastructureProvider.adRepository.findFeaturedAds("29")
        val page = InfrastructureProvider.searchResults.fetchFirstPage(mapOf("search[category_id]" to "65"))

        assertEquals(4, featured.size)
        assertEquals(listOf("Honda CBR 600RR"), page.ads.map { it.title })
        assertSame(InfrastructureProvider.cookieJar, InfrastructureProvider.okHttpClient.cookieJar)
    }
}
