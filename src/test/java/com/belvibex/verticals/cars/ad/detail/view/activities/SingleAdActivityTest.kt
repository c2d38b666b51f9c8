package com.belvibex.verticals.cars.ad.detail.view.activities

import android.app.Application
import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView
import backend.MarketplaceBackend
import backend.idleUntil
import com.belvibex.messaging.ui.conversation.entrypoint.ConversationEntryPoint
import com.belvibex.messaging.ui.conversation.entrypoint.ConversationEntryPointArgs
import com.belvibex.verticals.base.logic.CarsApi
import com.belvibex.verticals.base.logic.CarsNetworkFacade
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.ad.detail.view.fragments.SingleAdLoadableFragment
import com.belvibex.verticals.cars.startup.model.entities.countryconfiguration.HttpConfig
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.android.HasAndroidInjector
import dagger.android.support.DaggerAppCompatActivity
import dagger.android.support.DaggerAppCompatActivity_MembersInjector
import javax.inject.Provider
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = SingleAdActivityTest.App::class)
class SingleAdActivityTest {

    /** Injects the ad screen's fragments as the app's graph would, with the legacy REST facade. */
    class App : Application(), HasAndroidInjector {
        lateinit var facade: CarsNetworkFacade
        val conversationsOpened = mutableListOf<ConversationEntryPointArgs>()
        override fun androidInjector() = AndroidInjector<Any> { activity ->
            val factories = mapOf<Class<*>, Provider<AndroidInjector.Factory<*>>>(
                SingleAdLoadableFragment::class.java to Provider {
                    AndroidInjector.Factory<SingleAdLoadableFragment> { AndroidInjector {
                        it.carsNetworkFacade = facade
                        it.conversationEntryPoint = object : ConversationEntryPoint {
                            override fun start(args: ConversationEntryPointArgs) {
                                conversationsOpened += args
                            }
                        }
                    } }
                },
            )
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
                activity as DaggerAppCompatActivity, DispatchingAndroidInjector_Factory.newInstance(factories, emptyMap()),
            )
        }
    }

    private val backend = MarketplaceBackend(javaClass.getResource("/backend/data.json")!!.readText())

    private var screen: ActivityController<SingleAdActivity>? = null

    @After
    fun stop() {
        screen?.pause()?.stop()?.destroy()
        System.clearProperty(HttpConfig.DOMAIN_PROPERTY)
        backend.shutdown()
    }

    private fun openAd(): SingleAdActivity {
        System.setProperty(HttpConfig.DOMAIN_PROPERTY, backend.start().toString())
        val app = org.robolectric.RuntimeEnvironment.getApplication() as App
        app.facade = CarsNetworkFacade(CarsApi(HttpConfig(app), OkHttpClient()).carsServices)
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
        val opened = (activity.application as App).conversationsOpened.single()
        assertEquals("6100000001", (opened as ConversationEntryPointArgs.New).advertId)
    }
}
