/*
 * Tests the search card hosted as a fragment: it loads the filters, shows the live count, and
 * ticking a filter updates that count. The application is the plain Android one, so injection
 * comes from HostActivity, which implements HasAndroidInjector and passes the fragment to a lambda
 * the test assigns. That lambda gives the fragment the prepared view model, the widget factory,
 * and the same location and experiment objects the component was built with. The lambda must be
 * set after the activity is created and before the fragment is added.
 */
package ui.homepage

import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ui.FiltersWidgetFactory
import ui.LocationNavigation

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SearchFragmentTest {

    private val backend = MarketplaceBackend(javaClass.getResource("/backend/data.json")!!.readText())

    @After
    fun stop() = backend.shutdown()

    /** Hosts the fragment and injects it as the filters component would. */
    class HostActivity : FragmentActivity(), HasAndroidInjector {
        // Must be assigned before the fragment is attached, or the first injection throws for an
        // uninitialized property.
        lateinit var inject: (SearchFragment) -> Unit
        override fun onCreate(savedInstanceState: Bundle?) {
            // Set before super.onCreate so views inflated later resolve the app theme's
            // attributes.
            setTheme(pl.otomoto.R.style.Theme_Cars)
            super.onCreate(savedInstanceState)
        }
        // Any injected object other than a SearchFragment fails the cast.
        override fun androidInjector(): AndroidInjector<Any> = AndroidInjector { inject(it as SearchFragment) }
    }


    @Test
    fun tickingAFilterOnTheHomeCardChangesTheLiveCount() {
        val url = backend.start()
        val location = object : LocationNavigation {
            override var onLocationSelectionListener: (String, String, String) -> Unit = { _, _, _ -> }
            override fun navigateToLocation() = Unit
            override fun registerForResult(registerFragment: Fragment) = Unit
        }
        val experiment = object : FiltersExperiment {
            override fun isVariantB() = false
        }
        val component = DaggerFiltersComponent.factory().create(
            ApolloClient.Builder().serverUrl(url.resolve("graphql").toString()).build(),
            OkHttpClient(), url.toString(), location, experiment,
        )
        // The view model is built by hand from the component's repositories and session, with a
        // tracker that overrides nothing.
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
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        activity.inject = {
            it.vmFactory = object : ViewModelProvider.Factory {
                // Returns this one instance for any class asked for; the cast is sound only for
                // SearchViewModel.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = vm as T
            }
            it.widgetFactory = FiltersWidgetFactory()
            it.locationNavigation = location
            it.filtersExperiment = experiment
        }
        val fragment = SearchFragment()
        // commitNow attaches the fragment at once, so its view exists on the next lines.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Re-reads the text on each call, so each check sees the current count; requireView throws
        // if the view has gone.
        val total = { fragment.requireView().findViewById<TextView>(com.belvibex.search.R.id.totalAds).text.toString() }

        // Waits for both the damaged checkbox and the count of 7, since both come from the backend
        // after the view is created.
        idleUntil { fragment.view?.findViewWithTag<CheckboxWidget>("filter_enum_damaged") != null && total() == "Show 7 results" }
        assertEquals("Show 7 results", total())

        // Ticking the damaged filter drops the live count from 7 to 1.
        fragment.requireView().findViewWithTag<CheckboxWidget>("filter_enum_damaged").performClick()
        idleUntil { total() == "Show 1 results" }
        assertEquals("Show 1 results", total())
    }
}
