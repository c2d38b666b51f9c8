package com.belvibex.verticals.cars.deeplinks.viewmodel.viewmodels

import android.app.Activity
import android.content.Intent
import backend.idleUntil
import com.auth.usecase.IsUserDealerUseCase
import com.belvibex.messaging.ui.conversation.ConversationEntryPointImpl
import com.belvibex.verticals.base.activities.MainActivity
import com.belvibex.verticals.base.activities.web.WebViewActivity
import com.belvibex.verticals.cars.application.CarsApplication
import com.belvibex.verticals.cars.application.RunningApp
import com.belvibex.verticals.cars.dealer.DealerPageActivity
import com.belvibex.verticals.cars.deeplinks.model.models.DeepLinkingModel
import com.belvibex.verticals.cars.deeplinks.viewmodel.usecases.GetDeepLinkingDataUseCase
import com.belvibex.verticals.cars.deeplinks.viewmodel.usecases.GetDeepLinkingRedirectionUseCase
import com.belvibex.verticals.cars.deeplinks.viewmodel.usecases.redirections.AdRedirection
import com.belvibex.verticals.cars.deeplinks.viewmodel.usecases.redirections.RedirectDataWrapper
import com.belvibex.verticals.cars.startup.model.entities.countryconfiguration.HttpConfig
import com.belvibex.verticals.cars.startup.model.repository.StartupRepositoryManager
import com.belvibex.verticals.cars.startup.viewmodel.handler.HomepageEntryPoint
import com.daltatix.experimentation.NavigationExperiment
import com.daltatix.legacy.HomepageActivity
import com.prirotro.SearchResultsActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * A link opened in the app: the view model has the backend stand-in translate it, and the
 * redirection it hands the screen opens the screen the link points at.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class DeepLinkingViewModelTest {

    private lateinit var app: CarsApplication
    private lateinit var viewModel: DeepLinkingViewModel
    private val root get() = System.getProperty(HttpConfig.DOMAIN_PROPERTY)!!

    @Before
    fun build() {
        app = RunningApp.start() as CarsApplication
        val graph = app.appComponent
        val model = DeepLinkingModel(
            StartupRepositoryManager(graph.carsSharedPreferences(), graph.carsRoomDatabase(), graph.carsRetrofit(), graph.googleRetrofit())
        )
        val redirections = GetDeepLinkingRedirectionUseCase(
            graph.parametersController(), graph.parameterProvider(), graph.categoriesController(),
            graph.paramFieldsController(), graph.isUserLoggedUseCase(), IsUserDealerUseCase(graph.authManager()),
            graph.provideAppConfig(), graph.eventTracker(), ConversationEntryPointImpl(),
            HomepageEntryPoint(NavigationExperiment(graph.laquesisProvider()))
        )
        viewModel = DeepLinkingViewModel(
            app,
            GetDeepLinkingDataUseCase(graph.provideAppConfig(), graph.provideHttpConfig(), model, redirections, app, graph.eventTracker())
        )
    }

    /** The screen opened when the activity that received [link] runs the view model's redirection. */
    private fun open(link: String): Intent {
        viewModel.liveData.value = null
        viewModel.getDeepLinkingRedirection(link)
        idleUntil { viewModel.liveData.value != null }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        viewModel.liveData.value!!.deepLinkingRedirection
            .redirect(activity, app.appComponent.provideHttpConfig(), RedirectDataWrapper("hash-1"))
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun anAdLinkOpensThatAd() {
        val opened = open("${root}ad/6100000001")

        assertEquals(MainActivity::class.java.name, opened.component?.className)
        assertEquals("${root}ads/6100000001", AdRedirection.getDeepLinkAdUrl(opened))
        assertEquals("hash-1", opened.getStringExtra("ad_id_hash"))
    }

    @Test
    fun theHomeLinkOpensHomeAndACategoryLinkItsResults() {
        assertEquals(HomepageActivity::class.java.name, open(root).component?.className)
        assertEquals(SearchResultsActivity::class.java.name, open("${root}cars").component?.className)
    }

    @Test
    fun aSellersLinkOpensTheDealerPageOnItsAds() {
        val opened = open("${root}user/2001")

        assertEquals(DealerPageActivity::class.java.name, opened.component?.className)
        assertEquals(2001, opened.getIntExtra(DealerPageActivity.ARGS_USER_ID, 0))
        assertEquals(DealerPageActivity.PAGES.ADS.ordinal, opened.getIntExtra(DealerPageActivity.ARGS_OPEN_PAGE, -1))
    }

    @Test
    fun aLinkTheBackendCannotTranslateOpensAsAWebPage() {
        val opened = open("${root}nowhere/at/all")

        assertEquals(WebViewActivity::class.java.name, opened.component?.className)
        assertEquals("${root}nowhere/at/all", opened.getStringExtra(WebViewActivity.URL))
    }
}
