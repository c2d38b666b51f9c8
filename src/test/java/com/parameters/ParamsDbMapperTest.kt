/*
 * Serves startup parameters from the fake marketplace backend, built from a JSON resource, and
 * fetches them through the real Retrofit service. It maps them twice into an in-memory Room
 * database, then reads values by parameter key, category id and parent value. Mapping twice checks
 * that a repeat still leaves exactly the same stored values.
 */
package com.parameters

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import backend.MarketplaceBackend
import com.belviria.infrastructure.db.PostDatabase
import com.belvibex.infrastructure.net.buildRetrofitClient
import com.belvibex.verticals.cars.startup.model.repository.datasources.retrofit.InitializerServices
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ParamsDbMapperTest {

    private val backend = MarketplaceBackend(javaClass.getResource("/backend/data.json")!!.readText())
    /**
     * start returns the backend's base URL, and "i2/" is resolved against it as the service root.
     */
    private val services = buildRetrofitClient(OkHttpClient(), backend.start().resolve("i2/").toString())
        .create(InitializerServices::class.java)
    private val database = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Context>(), PostDatabase::class.java)
        .allowMainThreadQueries().build()

    @After
    fun stop() {
        database.close()
        // The database is closed and the backend shut down after each test.
        backend.shutdown()
    }

    @Test
    fun theStartupParametersFillThePostingValuesPerCategoryAndParent() {
        val mapper = ParamsDbMapper(database)
        val parameters = services.getParameters().blockingFirst()

        mapper.mapParamsToDB(parameters)
        mapper.mapParamsToDB(parameters)

        val values = database.valuesDao()
        // Exactly two models remain after the second mapping, so the repeat added no duplicates.
        assertEquals(mapOf("a4" to "A4", "q5" to "Q5"), values.getValues("model", 29, "audi")?.values)
        assertEquals("Petrol", values.getValues("fuel_type", 29, "")?.values?.get("petrol"))
        // Category 65 has no fuel_type row, so the lookup gives null rather than an empty map.
        assertNull(values.getValues("fuel_type", 65, ""))
    }
}
