/*
 * Builds a RegionStateUseCase on a real LocationsRepository. The repository gets its regions from
 * a local MarketplaceBackend serving data.json, and reads the last used location from an in-memory
 * Room database. The test stores one last location and asks for the region list. It then binds
 * that list into LocationAdapter and checks that a click on a region row sends a REGION pick.
 * JUnit makes a new instance for each test, so every test gets its own backend and database, and
 * stop closes both.
 */
package com.dalvivia.ui.domain

import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import backend.MarketplaceBackend
import com.Translator
import com.belvibex.infrastructure.locations.LocationsRepository
import com.belvibex.infrastructure.locations.database.LastLocationEntity
import com.belvibex.infrastructure.locations.database.LocationDatabase
import com.belvibex.infrastructure.locations.service.i2.FetchCitiesUseCase
import com.belvibex.infrastructure.locations.service.i2.FetchDistrictsUseCase
import com.belvibex.infrastructure.locations.service.i2.FetchRegionsUseCase
import com.belvibex.infrastructure.locations.service.api.LocationsAPI
import com.belvibex.infrastructure.locations.service.mapper.CityResponseToModelMapper
import com.belvibex.infrastructure.locations.service.mapper.DistrictResponseToModelMapper
import com.belvibex.infrastructure.locations.service.mapper.RegionResponseToModelMapper
import com.belvibex.infrastructure.net.buildNonRxRetrofitClient
import com.dalvivia.navigation.LocationPickerType
import com.dalvivia.ui.fragment.LocationContract
import com.dalvivia.ui.mappers.LocationDataModelMapper
import com.dalvivia.ui.mappers.LocationSectionTranslatorMapper
import com.dalvivia.ui.recycler.LocationAdapter
import com.dalvivia.ui.recycler.LocationDataModelViewType
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RegionStateUseCaseTest {

    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val backend = MarketplaceBackend(javaClass.getResource("/backend/data.json")!!.readText())
    /**
     * backend.start() starts the server when the field is set up. The "i2/" path keeps its
     * trailing slash because Retrofit rejects base URLs that do not end in "/".
     */
    private val api = buildNonRxRetrofitClient(OkHttpClient(), backend.start().resolve("i2/").toString())
        .create(LocationsAPI::class.java)
    /**
     * allowMainThreadQueries is needed because insertAll runs on the test thread inside
     * runBlocking.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, LocationDatabase::class.java).allowMainThreadQueries().build()
    /**
     * The mapper, error factory and section translator are real, so the header text comes from the
     * app's resources through Translator.
     */
    private val useCase = RegionStateUseCase(
        LocationsRepository(
            FetchRegionsUseCase(api, RegionResponseToModelMapper()),
            FetchCitiesUseCase(api, CityResponseToModelMapper()),
            FetchDistrictsUseCase(api, DistrictResponseToModelMapper()),
            db.lastLocationDao(),
        ),
        LocationDataModelMapper(),
        LocationErrorMessagesFactory(),
        LocationSectionTranslatorMapper(Translator(context.resources)),
    )

    @After
    fun stop() {
        db.close()
        backend.shutdown()
    }

    @Test
    fun theRegionListStartsWithItsHeaderThenTheLastUsedRegion() = runBlocking {
        // Stores region "2" with only its name set; the remaining fields are empty strings.
        db.lastLocationDao().insertAll(LastLocationEntity("2", "Malopolskie", "", "", "", ""))

        // The cast throws ClassCastException if the use case returns any state other than
        // LocationSuccess.
        val rows = (useCase("1") as LocationContract.State.LocationSuccess).items

        assertEquals(LocationDataModelViewType.HEADER, rows.first().viewType)
        assertEquals("Regions", rows.first().name)
        // After the header comes the last used region "2", then the full list 1, 2, 3, so "2"
        // appears twice.
        assertEquals(listOf("2", "1", "2", "3"), rows.drop(1).map { it.id })

        val picked = mutableListOf<LocationContract.Action>()
        val themed = ContextThemeWrapper(context, pl.otomoto.R.style.Theme_Cars)
        // Each action the adapter reports on a click is added to picked.
        val adapter = LocationAdapter(themed, rows, { picked += it })
        val list = FrameLayout(themed)
        // Position 0 is the header. Position 2 is skipped past the last-used row at 1 and lands on
        // the first region of the full list, which must be Mazowieckie.
        val header = adapter.onCreateViewHolder(list, adapter.getItemViewType(0)).also { adapter.onBindViewHolder(it, 0) }
        val region = adapter.onCreateViewHolder(list, adapter.getItemViewType(2)).also { adapter.onBindViewHolder(it, 2) }
        region.itemView.performClick()

        assertEquals("Regions", (header.itemView as TextView).text.toString())
        // single() fails unless the click sent exactly one action.
        val pick = picked.single() as LocationContract.Action.LocationTypeArgument
        assertEquals(LocationPickerType.REGION, pick.locationPickerArg.type)
        assertEquals("Mazowieckie", pick.locationPickerArg.name)
    }

}
