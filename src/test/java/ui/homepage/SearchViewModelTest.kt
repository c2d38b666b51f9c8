/*
 * Drives SearchViewModel under Robolectric against a local marketplace backend built from a JSON
 * fixture. The Dagger filters component uses an Apollo client pointed at the backend's graphql
 * route, and the view model is assembled from use cases that share one search session. The test
 * checks that selecting a make yields exactly one live counter and one tracked event. The backend
 * and client are created with each test instance and released in stop().
 */
package ui.homepage

import backend.MarketplaceBackend
import backend.idleUntil
import com.apollographql.apollo3.ApolloClient
import com.belvibex.tracking.implementation.EventTracker
import data.CounterStatus
import data.FilterScreen
import data.SelectFilterValue
import data.UICounters
import di.DaggerFiltersComponent
import domain.AppliedFiltersMapper
import domain.ApplyFilterUseCase
import domain.ClearFiltersForGroupUseCase
import domain.ClearFiltersUseCase
import domain.EvaluateSearchSessionUseCase
import domain.GetFiltersAndUIEffectsUseCase
import domain.GetFiltersForGroupUseCase
import domain.GetFiltersUseCase
import domain.GetSearchCountersUseCase
import domain.GroupsAndUIEffects
import domain.RemoveFilterUseCase
import experiment.FiltersExperiment
import android.os.Looper
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ui.AsyncValue
import ui.LocationNavigation

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SearchViewModelTest {

    /**
     * The server starts during field initialization, so its URL exists before the Apollo client
     * and the component are built; JUnit makes a new instance, and so a new server, for each test.
     */
    private val backend = MarketplaceBackend(javaClass.getResource("/backend/data.json")!!.readText())
    private val url = backend.start()
    private val apollo = ApolloClient.Builder().serverUrl(url.resolve("graphql").toString()).build()
    private val component = DaggerFiltersComponent.factory().create(
        apollo, OkHttpClient(), url.toString(),
        object : LocationNavigation {
            // Location navigation does nothing here, and isVariantB returns false, so the test
            // runs with that experiment branch off.
            override var onLocationSelectionListener: (String, String, String) -> Unit = { _, _, _ -> }
            override fun navigateToLocation() = Unit
            override fun registerForResult(registerFragment: androidx.fragment.app.Fragment) = Unit
        },
        object : FiltersExperiment {
            override fun isVariantB() = false
        },
    )
    /**
     * Holds the name of each event the tracker asks mandatory params for, in call order.
     */
    private val events = mutableListOf<String>()

    private val vm = component.run {
        val session = searchSession()
        val evaluate = EvaluateSearchSessionUseCase(filtersRepo())
        SearchViewModel(
            GetFiltersAndUIEffectsUseCase(GetFiltersUseCase(filtersRepo(), session), session),
            ApplyFilterUseCase(session, evaluate),
            RemoveFilterUseCase(session, filtersRepo(), evaluate),
            GetFiltersForGroupUseCase(filtersRepo(), session),
            ClearFiltersForGroupUseCase(session, evaluate),
            ClearFiltersUseCase(session, evaluate),
            GetSearchCountersUseCase(countersRepo(), session, AppliedFiltersMapper()),
            categoriesRepo(),
            session,
            object : EventTracker() {
                // Records the name and returns the parent's params unchanged.
                override fun getMandatoryParams(name: String, type: com.belvibex.tracking.annotation.EventType) =
                    super.getMandatoryParams(name, type).also { events += name }
            },
        )
    }

    /**
     * Runs after every test, so each test's client and server are released.
     */
    @After
    fun stop() {
        apollo.close()
        backend.shutdown()
    }


    @Test
    fun pickingAMakeUpdatesTheLiveCount() {
        val groups = mutableListOf<AsyncValue<GroupsAndUIEffects>>()
        val counters = mutableListOf<UICounters>()
        vm.viewModelScope.launch { vm.groupsFlow.collect { groups += it } }
        vm.viewModelScope.launch { vm.countersFlow.collect { counters += it } }
        // Idling the main looper lets both collectors subscribe before the first intent is sent.
        shadowOf(Looper.getMainLooper()).idle()

        vm.onUserIntent(SearchIntents.GetFilterGroups(FilterScreen.HOME, false))
        // Earlier emissions may not be a Success, so the test waits for the latest one to be.
        idleUntil { groups.lastOrNull() is AsyncValue.Success }
        val loaded = groups.last() as AsyncValue.Success<GroupsAndUIEffects>
        val make = loaded.data.groups.flatMap { it.filters }.first { it.id == "filter_enum_make" }
        val bmw = (make.value as SelectFilterValue).values.first { it.id == "bmw" }

        // Sends the make filter with a new value list holding only BMW, marked selected.
        vm.onUserIntent(SearchIntents.SelectValue(make, SelectFilterValue(listOf(bmw.copy(isSelected = true)))))
        idleUntil { counters.isNotEmpty() }

        // Requires exactly one counter emission: a Success with a count of 2.
        assertEquals(listOf(UICounters(CounterStatus.Success, 2)), counters)
        assertEquals(listOf("make_valid"), events)
    }
}
