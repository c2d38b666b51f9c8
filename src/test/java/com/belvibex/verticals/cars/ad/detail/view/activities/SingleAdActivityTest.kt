package com.belvibex.verticals.cars.ad.detail.view.activities

import android.content.Intent
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.belvibex.verticals.base.activities.GalleryActivity
import android.widget.LinearLayout
import android.widget.TextView
import backend.idleUntil
import com.belvibex.infrastructure.seller.RemoteSellerByAdvertId
import com.belvibex.infrastructure.seller.mapper.MapSellerAddressLocation
import com.belvibex.messaging.ui.conversation.entrypoint.ConversationEntryPoint
import com.belvibex.messaging.ui.conversation.entrypoint.ConversationEntryPointArgs
import com.belvibex.verticals.base.logic.CarsNetworkFacade
import com.belvibex.verticals.base.trackers.extractors.NinjaParamBuilder
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.ad.detail.inspection.domain.PhysicalInspectionCTAHandler
import com.belvibex.verticals.cars.ad.detail.inspection.domain.ShouldDisplayPhysicalInspectionUseCase
import com.belvibex.verticals.cars.ad.detail.inspection.ui.PhysicalInspectionViewModel
import com.belvibex.verticals.cars.ad.inspection.ui.tracking.PhysicalInspectionTracking
import com.belvibex.verticals.cars.ad.detail.view.fragments.SingleAdLoadableFragment
import com.belvibex.verticals.cars.application.CarsApplication
import com.belvibex.verticals.cars.application.RunningApp
import com.belvibex.verticals.cars.webviews.MotorsWebViewActivity
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.android.support.DaggerAppCompatActivity
import dagger.android.support.DaggerAppCompatActivity_MembersInjector
import javax.inject.Provider
import java.time.Duration
import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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
                physicalInspectionViewModelProvider = Provider {
                    val ninjaParams = NinjaParamBuilder(
                        graph.userManager(), graph.paramFieldsController(), graph.categoriesController(), graph.isUserLoggedUseCase()
                    )
                    PhysicalInspectionViewModel(
                        ShouldDisplayPhysicalInspectionUseCase(graph.buildFlavor()), PhysicalInspectionCTAHandler(),
                        PhysicalInspectionTracking(graph.eventTracker(), ninjaParams),
                    )
                }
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
        // Leaves no pending Compose frame for the next test in this JVM.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        app.dispatchingAndroidInjector = appInjector
    }

    private fun openAd(id: String = "6100000001"): SingleAdActivity {
        val intent = Intent(app, SingleAdActivity::class.java)
            .putExtra(SingleAdActivity.KEY_AD_URL, "")
            .putExtra(SingleAdActivity.KEY_AD_ID, id)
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

    @Test
    fun aPrivateUsedCarOffersAnInspectionWhosePageOpensInTheApp() {
        val dealers = openAd()
        titleShownBy(dealers)
        assertEquals(View.GONE, dealers.findViewById<View>(R.id.ad_physical_inspection).visibility)
        screen?.pause()?.stop()?.destroy()

        val activity = openAd("6100000004")
        titleShownBy(activity)
        val offer = activity.findViewById<View>(R.id.ad_physical_inspection)
        idleUntil { offer.visibility == View.VISIBLE }
        offer.performClick()
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }

        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(MotorsWebViewActivity::class.java.name, opened.component?.className)
        assertEquals("https://www.marketplace.example/inspekcja/?touch_point=main_block&utm_source=android&utm_medium=ad_page", opened.getStringExtra("url"))
    }

    @Test
    fun tappingAPhotoOpensTheFullScreenGalleryAtThatPhoto() {
        val activity = openAd("6100000004")
        titleShownBy(activity)
        val photos = activity.findViewById<ViewPager>(R.id.ad_photos)
        idleUntil { photos.childCount > 0 }

        photos.getChildAt(0).performClick()

        val gallery = shadowOf(activity).nextStartedActivity
        assertEquals(GalleryActivity::class.java.name, gallery.component?.className)
        assertEquals(listOf("https://localhost/img/6100000004.jpg"), gallery.getStringArrayListExtra(GalleryActivity.EXTRA_PHOTOS))
        app.dispatchingAndroidInjector = appInjector
        val shown = Robolectric.buildActivity(GalleryActivity::class.java, gallery).setup()
        val pager = { shown.get().findViewById<ViewPager>(R.id.gallery2) }
        idleUntil { pager()?.adapter != null }
        assertEquals(1, pager().adapter!!.count)
        shown.pause().stop().destroy()
    }
}
