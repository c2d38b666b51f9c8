/*
 * Wires a TooltipsViewModel to the real startup repository manager, app config and parameter
 * fields, then drives it the way the listing would. Each round sets the search fields, asks
 * whether to show the saved-search tooltip and waits for the event posted to liveData. The model
 * reads the current search from the shared fields controller. The burned flag and the
 * neverUsedSavedSearches flag live in the TooltipsPrefs shared preferences, which one test seeds
 * directly.
 */
package com.belvibex.verticals.cars.tooltips.viewmodel.viewmodels

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.belvibex.verticals.base.data.ParamFieldsController
import com.belvibex.verticals.base.data.ParametersController
import com.belvibex.verticals.base.data.fields.ParameterField
import com.belvibex.verticals.base.logic.CarsApi
import com.belvibex.verticals.cars.mvvm.model.repository.RepositoryCache
import com.belvibex.verticals.cars.mvvm.model.repository.datasources.retrofit.CarsRetrofit
import com.belvibex.verticals.cars.mvvm.model.repository.datasources.retrofit.GoogleRetrofit
import com.belvibex.verticals.cars.mvvm.model.repository.datasources.room.CarsRoomDatabase
import com.belvibex.verticals.cars.mvvm.model.repository.datasources.sharedpreferences.CarsSharedPreferences
import com.belvibex.verticals.cars.startup.model.entities.countryconfiguration.HttpConfig
import com.belvibex.verticals.cars.startup.model.models.ConfigurationModel
import com.belvibex.verticals.cars.startup.model.repository.StartupRepositoryManager
import com.belvibex.verticals.cars.startup.viewmodel.entities.AppConfig
import com.belvibex.verticals.cars.startup.viewmodel.viewmodels.ConfigurationViewModel
import com.belvibex.verticals.cars.tooltips.model.models.TooltipsSavedSearchesModel
import com.belvibex.verticals.cars.tooltips.viewmodel.usecases.BurnFeatureSavedSearchesTooltipUseCase
import com.belvibex.verticals.cars.tooltips.viewmodel.usecases.IsSavedSearchesTooltipToShowUseCase
import com.belvibex.verticals.cars.tooltips.viewmodel.viewdata.TooltipsViewData.Event
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The saved-search tooltip of the listing, offered on a repeated search and never again once shown. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TooltipsViewModelTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val cache = RepositoryCache()
    private val carsApi = CarsApi(HttpConfig(app), OkHttpClient())
    private val manager = StartupRepositoryManager(
        CarsSharedPreferences(app, cache), CarsRoomDatabase(app, cache),
        CarsRetrofit(cache, carsApi), GoogleRetrofit(cache, carsApi)
    )
    private val appConfig = AppConfig(ConfigurationViewModel(app, manager))
    /**
     * The same fields instance goes to the model, so whatever search writes is what the model
     * reads.
     */
    private val fields = ParamFieldsController(app, appConfig, ParametersController(ConfigurationModel(manager, appConfig, null), null))
    private val model = TooltipsSavedSearchesModel(manager, fields)
    private val viewModel = TooltipsViewModel(app, IsSavedSearchesTooltipToShowUseCase(model), BurnFeatureSavedSearchesTooltipUseCase(model))

    /**
     * Sets the category on the existing category_id field, which must be present, and replaces the
     * make field with a new one holding the make.
     */
    private fun search(category: String, make: String) {
        fields.fields["category_id"]!!.value = category
        fields.fields["filter_enum_make"] = ParameterField("filter_enum_make", "filter_enum_make", "Make", null).apply { value = make }
    }

    private fun tooltipAsked(): Event {
        // Cleared first so the loop returns the answer to this call, not the previous event.
        viewModel.liveData.value = null
        viewModel.isSavedSearchesTooltipToShow()
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            viewModel.liveData.value?.let { return it.event }
            Thread.sleep(10)
        }
        throw AssertionError("no answer")
    }

    @Test
    fun aRepeatedSearchShowsTheTooltipOnceThenNever() {
        search("29", "audi")
        // The first ask for a search declines. The same search asked again gets the tooltip.
        assertEquals(Event.DoNotShowSavedSearchTooltip, tooltipAsked())
        assertEquals(Event.ShowSavedSearchTooltip, tooltipAsked())

        // The burned flag can land after this call returns, so the loop polls the preferences for
        // up to 10 seconds. If the flag never appears, the assertions below decide.
        viewModel.savedSearchesTooltipShowed()
        val prefs = app.getSharedPreferences("TooltipsPrefs", Context.MODE_PRIVATE)
        val deadline = System.currentTimeMillis() + 10_000
        while (!prefs.getBoolean("featureTooltipSavedSearchesBurned", false) && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
        }

        assertEquals(Event.DoNotShowSavedSearchTooltip, tooltipAsked())
        // Once the tooltip is burned, even a new make asked twice gets no tooltip.
        search("29", "bmw")
        assertEquals(Event.DoNotShowSavedSearchTooltip, tooltipAsked())
        assertEquals(Event.DoNotShowSavedSearchTooltip, tooltipAsked())
    }

    @Test
    fun aUserWhoUsedSavedSearchesGetsNoTooltip() {
        // commit writes synchronously, so the flag is in place before the first ask.
        app.getSharedPreferences("TooltipsPrefs", Context.MODE_PRIVATE).edit().putBoolean("neverUsedSavedSearches", false).commit()
        search("29", "audi")

        assertEquals(Event.DoNotShowSavedSearchTooltip, tooltipAsked())
        assertEquals(Event.DoNotShowSavedSearchTooltip, tooltipAsked())
    }
}
