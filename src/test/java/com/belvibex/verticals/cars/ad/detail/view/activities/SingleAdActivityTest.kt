package com.belvibex.verticals.cars.ad.detail.view.activities

import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView
import backend.idleUntil
import com.belvibex.infrastructure.seller.RemoteSellerByAdvertId
import com.belvibex.infrastructure.seller.mapper.MapSellerAddressLocation
import com.belvibex.messaging.ui.conversation.entrypoint.ConversationEntryPoint
import com.belvibex.messaging.ui.conversation.entrypoint.ConversationEntryPointArgs
import com.belvibex.verticals.base.logic.CarsNetworkFacade
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.ad.detail.view.fragments.SingleAdLoadableFragment
import com.belvibex.verticals.cars.application.CarsApplication
import com.belvibex.verticals.cars.application.RunningApp
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.android.support.DaggerAppCompatActivity
import dagger.android.support.DaggerAppCompatActivity_MembersInjector
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class SingleAdActivityTest {

    private val conversationsOpened = mutableListOf<ConversationEntryPointArgs>()
    private lateinit var app: CarsApplication
    private lateinit var appInjector: DispatchingAndroidInjector<Any>

    /** Injects the ad screen's fragments from the app's graph, with the legacy REST facade and a recording chat entry. */
    @Before
    fun injectors() {
        app = RunningApp.start() as CarsApplication
        appInjector = app.dispatchingAndroidInjector
        val graph = app.appComponent
        val fragments = injector(SingleAdLoadableFragment::class.java) { fragment ->
            with(fragment as SingleAdLoadableFragment) {
                carsNetworkFacade = CarsNetworkFacade(graph.carsServices(), app)
                conversationEntryPoint = object : ConversationEntryPoint {
                    override fun start(args: ConversationEntryPointArgs) {
                        conversationsOpened += args
                    }
                }
                sellerRepository = RemoteSellerByAdvertId(graph.apolloClient, MapSellerAddressLocation())
                carsTracker = graph.provideCarsTracker()
                categoriesController = graph.categoriesController()
            }
        }
        app.dispatchingAndroidInjector = injector(SingleAdActivity::class.java) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(it as DaggerAppCompatActivity, fragments)
        }
    }

    private fun injector(target: Class<*>, inject: (Any) -> Unit): DispatchingAndroidInjector<Any> =
        DispatchingAndroidInjector_Factory.newInstance(
            mapOf(target to Provider<AndroidInjector.Factory<*>> { AndroidInjector.Factory<Any> { AndroidInjector { inject(it) } } }),
            emptyMap()
        )

    private var screen: ActivityController<SingleAdActivity>? = null

    @After
    fun stop() {
        screen?.pause()?.stop()?.destroy()
        app.dispatchingAndroidInjector = appInjector
    }

    private fun openAd(): SingleAdActivity {
        val intent = Intent(app, SingleAdActivity::class.java)
            .putExtra(SingleAdActivity.KEY_AD_URL, "")
            .putExtra(SingleAdActivity.KEY_AD_ID, "6100000001")
        return Robolectric.buildActivity(SingleAdActivity::class.java, intent).setup().also { screen = it }.get()
    }

    private fun titleShownBy(activity: SingleAdActivity): String {
        val title = { activity.findViewById<TextView>(R.id.ad_title)?.text?.toString().orEmpty() }
        idleUntil { title().isNotEmpty() }
        return title()
    }

    @Test
    fun anAdOpenedByIdIsLoadedFromTheBackendAndShown() {
        val activity = openAd()

        assertEquals("Audi A4 2.0 TDI Avant", titleShownBy(activity))
        assertEquals("79900 PLN", activity.findViewById<TextView>(R.id.ad_price).text.toString())
    }

    @Test
    fun theAdPageShowsTheParametersAndWritingToTheSellerStartsAConversationAboutTheAd() {
        val activity = openAd()
        titleShownBy(activity)

        val params = activity.findViewById<LinearLayout>(R.id.ad_params)
        val shown = (0 until params.childCount).map { (params.getChildAt(it) as TextView).text.toString() }
        assertEquals(true, shown.any { it.endsWith(": 98000") })
        activity.findViewById<android.view.View>(R.id.ad_chat).performClick()
        val opened = conversationsOpened.single()
        assertEquals("6100000001", (opened as ConversationEntryPointArgs.New).advertId)
    }
}
