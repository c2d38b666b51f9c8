/*
 * Checks the URL for posting a new ad on the website. For the otomoto market it is the domain, the
 * lower-cased cars category name and the new-ad path with an android utm_source, while another
 * market gets null.
 */
package com.belviria.domain.experiment

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.belvibex.domain.KeyValueStorage
import com.belvibex.verticals.cars.startup.model.entities.countryconfiguration.HttpConfig
import com.belvibex.verticals.cars.startup.viewmodel.entities.configuration.PostAdConfig
import com.belviria.domain.CategoriesRepository
import com.belviria.domain.entities.PostCategory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PostingWebViewExperimentURLBuilderTest {

    /**
     * Only the cars id resolves, to Osobowe, whose lower-cased form appears in the expected URL.
     */
    private val categories = object : CategoriesRepository {
        override fun find(id: Int) = if (id == PostCategory.Ids.CARS.value) PostCategory(id, "Osobowe") else null
        override fun getPostCategories() = emptyList<PostCategory>()
        override fun getSubcategories(parentId: Int) = emptyList<PostCategory>()
    }

    /**
     * Reads give null or false and writes are dropped, so nothing stored can change the URL.
     */
    private val storage = object : KeyValueStorage {
        override fun clear() = Unit
        override fun get(key: String): String? = null
        override fun getBoolean(key: String) = false
        override fun getSecured(key: String): String? = null
        override fun put(key: String, value: String) = Unit
        override fun put(key: String, value: Boolean) = Unit
        override fun putSecured(key: String, value: String) = Unit
        override fun remove(key: String) = Unit
        override fun removeSecured(key: String) = Unit
    }

    /**
     * Only the market varies between builders, and both booleans of PostAdConfig stay false.
     */
    private fun builder(market: String) = PostingWebViewExperimentURLBuilder(categories,
        HttpConfig(ApplicationProvider.getApplicationContext<Context>()), PostAdConfig(market, false, false),
        PostingWebViewExperimentUTMBuilder(), storage)

    @Test
    fun postingOnTheWebOpensTheMarketsNewAdForm() {
        // The expected string appends straight onto HttpConfig.DOMAIN with no separator added.
        assertEquals("${HttpConfig.DOMAIN}osobowe/nowe-ogloszenie/?utm_source=android", builder("otomoto").getURLForNewAd())
        assertNull(builder("elsewhere").getURLForNewAd())
    }
}
