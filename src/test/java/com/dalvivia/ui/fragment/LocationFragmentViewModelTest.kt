/*
 * Drives LocationFragmentViewModel through a region-then-city pick, and through suggestion picks.
 * The view model uses real use cases on a LocationsRepository backed by a local MarketplaceBackend
 * and an in-memory Room database. Observers push into three fields: the list of shown states, the
 * next level opened and the final result. pick uses these fields to tell a new list apart from a
 * finished choice. The final result goes into an intent and is parsed back through
 * LocationActivityResultContract, as the picker's caller would get it.
 */
package com.dalvivia.ui.fragment

import android.app.Activity
import android.content.Intent
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import backend.MarketplaceBackend
import backend.idleUntil
import com.Translator
import com.belvibex.infrastructure.locations.LocationSuggestionParameterValidator
import com.belvibex.infrastructure.locations.LocationsRepository
import com.belvibex.infrastructure.locations.LocationsSuggestionRepository
import com.belvibex.infrastructure.locations.database.LocationDatabase
import com.belvibex.infrastructure.locations.service.api.LocationsAPI
import com.belvibex.infrastructure.locations.service.api.LocationsSuggestionsAPI
import com.belvibex.infrastructure.locations.service.i2.FetchCitiesUseCase
import com.belvibex.infrastructure.locations.service.i2.FetchDistrictsUseCase
import com.belvibex.infrastructure.locations.service.i2.FetchRegionsUseCase
import com.belvibex.infrastructure.locations.service.mapper.CityResponseToModelMapper
import com.belvibex.infrastructure.locations.service.mapper.DistrictResponseToModelMapper
import com.belvibex.infrastructure.locations.service.mapper.RegionResponseToModelMapper
import com.belvibex.infrastructure.net.buildNonRxRetrofitClient
import com.belvibex.tracking.implementation.EventTracker
import com.dalvivia.data.LocationResultData
import com.dalvivia.navigation.LocationActivityResultContract
import com.dalvivia.navigation.LocationPickerArg
import com.dalvivia.navigation.LocationPickerType
import com.dalvivia.tracking.LocationTracker
import com.dalvivia.ui.activity.LocationActivity
import com.dalvivia.ui.domain.CityStateUseCase
import com.dalvivia.ui.domain.DistrictStateUseCase
import com.dalvivia.ui.domain.LocationErrorMessagesFactory
import com.dalvivia.ui.domain.RegionStateUseCase
import com.dalvivia.ui.domain.UserLocationUseCase
import com.dalvivia.ui.mappers.LocationDataModelMapper
import com.dalvivia.ui.mappers.LocationPickerToResultMapper
import com.dalvivia.ui.mappers.LocationResultDataToLocationResultMapper
import com.dalvivia.ui.mappers.LocationSectionTranslatorMapper
import com.dalvivia.ui.recycler.LocationViewDataModel
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The user picks a region, then a city (one without districts); the picker returns the place. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LocationFragmentViewModelTest {

    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val backend = MarketplaceBackend(javaClass.getResource("/backend/data.json")!!.readText())
    /**
     * The one Retrofit client, based at "i2/" on the backend, serves both LocationsAPI and
     * LocationsSuggestionsAPI.
     */
    private val retrofit = buildNonRxRetrofitClient(OkHttpClient(), backend.start().resolve("i2/").toString())
    private val api = retrofit.create(LocationsAPI::class.java)
    private val db = Room.inMemoryDatabaseBuilder(context, LocationDatabase::class.java).allowMainThreadQueries().build()
    private val repository = LocationsRepository(
        FetchRegionsUseCase(api, RegionResponseToModelMapper()),
        FetchCitiesUseCase(api, CityResponseToModelMapper()),
        FetchDistrictsUseCase(api, DistrictResponseToModelMapper()),
        db.lastLocationDao(),
    )
    private val mapper = LocationDataModelMapper()
    private val sections = LocationSectionTranslatorMapper(Translator(context.resources))
    /**
     * Region, city and district use cases share the repository, mapper and section translator; the
     * tracker gets an EventTracker with nothing overridden.
     */
    private val viewModel = LocationFragmentViewModel(
        RegionStateUseCase(repository, mapper, LocationErrorMessagesFactory(), sections),
        CityStateUseCase(repository, mapper, LocationErrorMessagesFactory(), sections),
        DistrictStateUseCase(repository, mapper, LocationErrorMessagesFactory(), sections),
        UserLocationUseCase(
            LocationsSuggestionRepository(retrofit.create(LocationsSuggestionsAPI::class.java), LocationSuggestionParameterValidator()),
            mapper
        ),
        LocationPickerToResultMapper(),
        LocationTracker(object : EventTracker() {}),
    )
    /**
     * Every state emitted by locationState, in order; pick compares its size before and after to
     * spot a new list.
     */
    private val states = mutableListOf<LocationContract.State>()
    /**
     * Set by the openNextLevel observer and cleared by pick before each level.
     */
    private var nextLevel: LocationPickerArg? = null
    /**
     * Set by the locationResult observer once a place is complete; pick stops as soon as it is
     * non-null.
     */
    private var result: LocationResultData? = null

    @After
    fun stop() {
        db.close()
        backend.shutdown()
    }

    /** Shows [level] and picks the row called [name]; returns the next level it opens. */
    private fun pick(level: LocationPickerArg, name: String): LocationPickerArg? {
        // The size taken before the action lets the wait tell the new level's list apart from
        // earlier ones.
        val shown = states.size
        nextLevel = null
        viewModel.invokeAction(LocationContract.Action.LocationTypeArgument(level), level)
        idleUntil { states.size > shown || result != null }
        // A result instead of a new list means the level had nothing more to show, so no row is
        // picked.
        if (result != null) return null
        val rows = (states.last() as LocationContract.State.LocationSuccess).items
        // first() throws if no row has the name; the row's own action is sent with the current
        // level as context.
        viewModel.invokeAction(rows.first { it.name == name }.action, level)
        // Returns whatever openNextLevel has delivered by the time invokeAction returns, which is
        // null if it delivered nothing.
        return nextLevel
    }

    @Test
    fun pickingARegionThenACityReturnsThePlace() {
        // The observers must be in place before the first pick, because pick reads only what they
        // have stored.
        viewModel.locationState.observeForever { states += it }
        viewModel.openNextLevel.observeForever { nextLevel = it }
        viewModel.locationResult.observeForever { result = it }

        // The start is the region level with id "1" and an empty node set; picking Mazowieckie
        // must open the city level.
        val cities = pick(LocationPickerArg("1", "", type = LocationPickerType.REGION, node = emptySet()), "Mazowieckie")!!
        assertEquals(LocationPickerType.CITY, cities.type)
        val districts = pick(cities, "Radom")!!
        // The name here is never matched: the district level for Radom yields a result, so pick
        // returns null at its early return.
        assertNull(pick(districts, "none: Radom has no districts"))

        val data = Intent().putExtra(
            LocationActivity.RESULT_LOCATION_OBJECT,
            LocationResultDataToLocationResultMapper().map(result!!)
        )
        // parseResult reads the place from an OK result, as the picker's caller would receive it.
        val location = LocationActivityResultContract().parseResult(Activity.RESULT_OK, data)!!
        assertEquals("Radom", location.name)
        // Region "1" and city "27" come from the two picks; the district id is null because no
        // district was chosen.
        assertEquals(listOf("1", "27", null), listOf(location.regionId, location.cityId, location.districtId))
    }

    /** Asks the region level for suggestions of [query] and picks the one named [name]. */
    private fun pickSuggestion(query: String, name: String) {
        var suggestions = emptyList<LocationViewDataModel>()
        // The observers are never removed, and they keep writing to suggestions and result for the
        // rest of the test.
        viewModel.suggestions.observeForever { suggestions = it }
        viewModel.locationResult.observeForever { result = it }
        val regions = LocationPickerArg("1", "", type = LocationPickerType.REGION, node = emptySet())

        viewModel.invokeAction(LocationContract.Action.AskForSuggestion(query), regions)
        // Suggestions arrive only after the backend answers, so the pick waits for a non-empty
        // list.
        idleUntil { suggestions.isNotEmpty() }
        // single() requires exactly one suggestion with this name; its action is sent with the
        // region level as context.
        viewModel.invokeAction(suggestions.single { it.name == name }.action, regions)
    }

    @Test
    fun aPickedSuggestionReturnsTheCityWithItsRegion() {
        pickSuggestion("Kra", "Krakow")

        // A city suggestion fills both the city and the region it belongs to.
        assertEquals(listOf("2", "Malopolskie", "40", "Krakow"), result!!.run { listOf(regionId, regionName, cityId, cityName) })
    }

    @Test
    fun aPickedRegionSuggestionReturnsTheRegion() {
        pickSuggestion("Pom", "Pomorskie")

        // A region suggestion gives an empty city id.
        assertEquals(listOf("3", "Pomorskie", ""), result!!.run { listOf(regionId, regionName, cityId) })
    }
}
