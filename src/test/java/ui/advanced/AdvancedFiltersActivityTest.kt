/*
 * Tests the advanced filters screen against a local backend serving the bundled data.json: the
 * search shows its live count, ticking a filter changes that count, and applying closes the screen
 * with the filters-applied result. The filters component is built on the backend's URL, and a
 * SearchViewModel is assembled from its repositories and search session. The test application
 * hands this view model and a widget factory to the activity when the activity asks for injection.
 * The injection hook has to be set before the activity is built.
 */
package ui.advanced

import android.app.Activity
import android.app.Application
import android.widget.Button
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import backend.MarketplaceBackend
import backend.idleUntil
import com.apollographql.apollo3.ApolloClient
import com.belvibex.tracking.implementation.EventTracker
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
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
import domain.RemoveFilterUseCase
import experiment.FiltersExperiment
import nexus.widgets.CheckboxWidget
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.otomoto.R
import ui.FiltersWidgetFactory
import ui.LocationNavigation
import ui.homepage.SearchViewModel

/**
 * The Config annotation makes Robolectric start TestApplication, so activity injection goes
 * through its injector.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AdvancedFiltersActivityTest.TestApplication::class)
class AdvancedFiltersActivityTest {

    /** Injects the activity as the filters component would. */
    class TestApplication : Application(), HasAndroidInjector {
        /**
         * Starts as a no-op and is replaced by the test; the injector below reads it each time it
         * injects, so a value assigned after the application exists still takes effect.
         */
        var inject: (Any) -> Unit = {}
        override fun androidInjector(): AndroidInjector<Any> = AndroidInjector { inject(it) }
    }

    /**
     * JUnit makes a new test instance for each test method, so every test gets its own backend
     * loaded from the same resource.
     */
    private val backend = MarketplaceBackend(javaClass.getResource("/backend/data.json")!!.readText())

    @After
    fun stop() = backend.shutdown()

    // All filters of the search with the live count; ticking one changes the count, and
    // applying answers the results screen with 900 (which reloads its list).
    @Test
    fun tickingAFilterChangesTheCountAndApplyReturnsToTheResults() {
        val url = backend.start()
        val location = object : LocationNavigation {
            override var onLocationSelectionListener: (String, String, String) -> Unit = { _, _, _ -> }
            override fun navigateToLocation() = Unit
            override fun registerForResult(registerFragment: androidx.fragment.app.Fragment) = Unit
        }
        val experiment = object : FiltersExperiment {
            override fun isVariantB() = false
        }
        val component = DaggerFiltersComponent.factory().create(
            ApolloClient.Builder().serverUrl(url.resolve("graphql").toString()).build(),
            OkHttpClient(), url.toString(), location, experiment,
        )
        // Builds the view model by hand from the component's parts, with a tracker that overrides
        // nothing.
        val vm = component.run {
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
                object : EventTracker() {},
            )
        }
        ApplicationProvider.getApplicationContext<TestApplication>().inject = {
            (it as AdvancedFiltersActivity).vmFactory = object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = vm as T
            }
            it.widgetFactory = FiltersWidgetFactory()
        }

        // setup() takes the activity through create, start and resume, and injection runs along
        // the way.
        val activity = Robolectric.buildActivity(AdvancedFiltersActivity::class.java).setup().get()
        val apply = activity.findViewById<Button>(R.id.advanced_filters_apply)

        // The filters and the count arrive from the backend after the screen is up, so the test
        // waits until both the damaged checkbox and the count of 7 are shown.
        idleUntil { activity.window.decorView.findViewWithTag<CheckboxWidget>("filter_enum_damaged") != null && apply.text == "Show 7 results" }
        assertEquals("Show 7 results", apply.text.toString())

        // Ticking the damaged filter makes the backend count drop from 7 to 1.
        activity.window.decorView.findViewWithTag<CheckboxWidget>("filter_enum_damaged").performClick()
        idleUntil { apply.text == "Show 1 results" }
        assertEquals("Show 1 results", apply.text.toString())

        apply.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(AdvancedFiltersActivity.RESULT_FILTERS_APPLIED, shadowOf(activity).resultCode)
        // Together with the line above, this pins RESULT_FILTERS_APPLIED to 900.
        assertEquals(900, shadowOf(activity).resultCode)
    }
}
