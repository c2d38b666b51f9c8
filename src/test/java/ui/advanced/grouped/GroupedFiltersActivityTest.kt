/*
 * Tests the path from the advanced filters screen to one group of filters, here the engine group.
 * Both screens and the group's fragment are injected through one application hook that dispatches
 * on the type of the injected object. Each screen gets its own SearchViewModel built from the same
 * component. The group entry's click is caught as an intent and then used to build the grouped
 * screen. The test then ticks one checkbox, checks the new count, and checks the result returned
 * on apply.
 */
package ui.advanced.grouped

import android.app.Activity
import android.app.Application
import android.widget.Button
import android.widget.CheckBox
import androidx.core.view.children
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.MarketplaceBackend
import backend.idleUntil
import com.apollographql.apollo3.ApolloClient
import com.belvibex.tracking.implementation.EventTracker
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Provider
import dagger.android.HasAndroidInjector
import di.DaggerFiltersComponent
import di.FiltersComponent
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
import nexus.widgets.SelectWidget
import nexus.widgets.checkboxGroup.CheckboxGroupWidget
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
import ui.advanced.AdvancedFiltersActivity
import ui.homepage.SearchViewModel

@RunWith(RobolectricTestRunner::class)
@Config(application = GroupedFiltersActivityTest.TestApplication::class)
class GroupedFiltersActivityTest {

    /** Injects the screens as the filters component would. */
    class TestApplication : Application(), HasAndroidInjector {
        /**
         * Read on every injection, so it can be assigned after the application starts but before
         * any screen is built.
         */
        var inject: (Any) -> Unit = {}
        override fun androidInjector(): AndroidInjector<Any> = AndroidInjector { inject(it) }
    }

    /**
     * Each test method gets a new backend instance and stops it in stop().
     */
    private val backend = MarketplaceBackend(javaClass.getResource("/backend/data.json")!!.readText())

    @After
    fun stop() = backend.shutdown()

    /**
     * Returns a new view model on each call, so the advanced and grouped screens each get their
     * own instance from the one component.
     */
    private fun FiltersComponent.viewModel(): SearchViewModel {
        val session = searchSession()
        val evaluate = EvaluateSearchSessionUseCase(filtersRepo())
        return SearchViewModel(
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

    private fun factory(vm: SearchViewModel) = object : ViewModelProvider.Factory {
        // Hands out the given instance whatever class is asked for; the unchecked cast holds only
        // for SearchViewModel requests.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = vm as T
    }

    // The group's entry on the filters screen opens its filters; ticking one changes the
    // count, and applying returns to the filters screen.
    @Test
    fun groupEntryOpensItsFiltersAndTickingOneChangesTheCount() {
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
        val app = ApplicationProvider.getApplicationContext<TestApplication>()
        // Objects of any other type fall through the when and are left uninjected.
        app.inject = {
            when (it) {
                is AdvancedFiltersActivity -> {
                    it.vmFactory = factory(component.viewModel())
                    it.widgetFactory = FiltersWidgetFactory()
                }
                is GroupedFiltersActivity -> {
                    it.vmFactory = factory(component.viewModel())
                    // The activity hands its fragments to the application's injector, as its
                    // subcomponent would.
                    DaggerAppCompatActivity::class.java.getDeclaredField("androidInjector").apply { isAccessible = true }
                        .set(it, DispatchingAndroidInjector_Factory.newInstance<Any>(
                            mapOf(GroupedFiltersFragment::class.java to Provider { AndroidInjector.Factory<Any> { app.androidInjector() } }),
                            emptyMap(),
                        ))
                }
                is GroupedFiltersFragment -> it.widgetFactory = GroupWidgetFactory(FiltersWidgetFactory())
            }
        }

        val filters = Robolectric.buildActivity(AdvancedFiltersActivity::class.java).setup().get()
        idleUntil { filters.window.decorView.findViewWithTag<SelectWidget>("group_engine") != null }
        filters.window.decorView.findViewWithTag<SelectWidget>("group_engine").performClick()
        // Robolectric records the started intent instead of launching it, so the test builds the
        // grouped screen from that intent itself.
        val opened = shadowOf(filters).nextStartedActivity
        assertEquals(GroupedFiltersActivity::class.java.name, opened.component?.className)

        val grouped = Robolectric.buildActivity(GroupedFiltersActivity::class.java, opened).setup().get()
        val apply = grouped.findViewById<Button>(R.id.groupedFiltersApply)
        // The count of 7 is the same total the advanced screen starts with, because no filter is
        // ticked yet.
        idleUntil { grouped.window.decorView.findViewWithTag<CheckboxGroupWidget>("filter_enum_fuel_type") != null && apply.text == "Show 7 results" }
        assertEquals("Engine", grouped.supportActionBar?.title)

        val rows = grouped.window.decorView.findViewWithTag<CheckboxGroupWidget>("filter_enum_fuel_type")
            .findViewById<RecyclerView>(R.id.checkbox_group)
        // A RecyclerView has no child rows until it is measured and laid out. measure(0, 0) passes
        // unspecified specs, and the 1000 by 1000 layout gives the rows room to bind.
        rows.measure(0, 0)
        rows.layout(0, 0, 1000, 1000)
        // Every visible row is cast to CheckBox. first throws if no row reads Diesel, so the fuel
        // list must contain it.
        rows.children.map { it as CheckBox }.first { it.text == "Diesel" }.performClick()
        // Ticking Diesel lowers the backend count from 7 to 3.
        idleUntil { apply.text == "Show 3 results" }
        assertEquals("Show 3 results", apply.text.toString())

        apply.performClick()
        assertTrue(grouped.isFinishing)
        // The grouped screen answers with RESULT_OK, unlike the 900 result of the advanced screen.
        assertEquals(Activity.RESULT_OK, shadowOf(grouped).resultCode)
    }
}
