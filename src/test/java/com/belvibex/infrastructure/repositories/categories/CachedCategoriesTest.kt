/*
 * Checks CachedCategories over a Retrofit CategoriesApi pointed at a MockWebServer. Categories are
 * fetched once and then served from memory. After the fetch, the current category id is the
 * fetched category's id, and it can be changed. A failed fetch surfaces as an InfraException and
 * is not cached.
 */
package com.belvibex.infrastructure.repositories.categories

import com.belvibex.domain.exceptions.NetworkErrors
import com.belvibex.domain.model.categories.Category
import com.belvibex.infrastructure.net.InfraException
import com.belvibex.infrastructure.net.buildRetrofitClient
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CachedCategoriesTest {

    private val server = MockWebServer().apply { start() }
    private val categories = CachedCategories(
        buildRetrofitClient(OkHttpClient(), server.url("/").toString()).create(CategoriesApi::class.java)
    )

    @After
    fun stop() = server.shutdown()

    @Test
    fun fetchesOnceAndKeepsTheCurrentCategory() = runBlocking {
        // Only one response is queued, so the second findAllCategories call must be answered
        // without a request, as requestCount confirms. The icon field is not part of the Category
        // it maps to.
        server.enqueue(MockResponse().setBody("""[{"id":"29","name":"osobowe","label":"Cars","icon":"car"}]"""))

        val first = categories.findAllCategories()
        val second = categories.findAllCategories()

        assertEquals(listOf(Category("29", "osobowe", "Cars")), first)
        assertEquals(first, second)
        assertEquals(1, server.requestCount)
        assertEquals("29", categories.findCurrentCategoryId())
        categories.setCurrentCategoryId("65")
        assertEquals("65", categories.findCurrentCategoryId())
    }

    @Test
    fun aServerErrorIsAnInfraErrorAndIsRetriedNextTime() = runBlocking {
        server.enqueue(MockResponse().setResponseCode(500))
        server.enqueue(MockResponse().setBody("[]"))

        try {
            categories.findAllCategories()
            fail()
        } catch (e: InfraException) {
            // The 500 response is wrapped in an InfraException whose exceptionCause is a
            // NetworkFailure.
            assertTrue(e.exceptionCause is NetworkErrors.NetworkFailure)
        }
        // The failure was not cached, so this call makes a second request and gets the empty list.
        assertEquals(emptyList<Category>(), categories.findAllCategories())
    }
}
