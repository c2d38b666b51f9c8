/*
 * Robolectric tests that open the ad detail screen by ad id, check what it shows and check which
 * screen, dialog or intent each control starts. Before each test the application's activity
 * injector is replaced by one that injects the screen from the app's graph and then hands it a
 * fragment injector whose ad fragment records chat openings in conversationsOpened. After each
 * test the opened screen is torn down, the main looper is idled and the original injector is
 * restored. Most tests call titleShownBy first to wait for the loaded ad, poll with idleUntil for
 * later parts, click, and then read the started intent from the activity's shadow.
 */
package com.belvibex.verticals.cars.ad.detail.view.activities

import backend.composeNodes
import backend.showing
import backend.tap
import backend.texts
import android.content.Intent
import android.view.View
import androidx.viewpager.widget.ViewPager
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import com.belvibex.verticals.base.activities.GalleryActivity
import com.belvibex.verticals.base.activities.GalleryListActivity
import android.widget.LinearLayout
import android.widget.TextView
import backend.idleUntil
import com.belvibex.messaging.ui.conversation.entrypoint.ConversationEntryPoint
import com.belvibex.messaging.ui.conversation.entrypoint.ConversationEntryPointArgs
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.ad.detail.view.fragments.SingleAdLoadableFragment
import com.belvibex.verticals.cars.ad.contact.view.dialogs.phoneselection.PhoneSelectionDialogFragment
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

/**
 * LazyApplication defers creating the Application until something asks for it, so the app exists
 * only once injectors() starts it.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class SingleAdActivityTest {

    /**
     * JUnit builds a new instance for each test method, so this list starts empty in every test
     * and only holds what that test's clicks produced.
     */
    private val conversationsOpened = mutableListOf<ConversationEntryPointArgs>()
    private lateinit var app: CarsApplication
    /**
     * Keeps the app's own injector so that stop() can put it back and the activity's own graph
     * injection can still run inside the replacement.
     */
    private lateinit var appInjector: DispatchingAndroidInjector<Any>

    /** The ad screen and its fragments are injected from the app's graph; only the chat entry records. */
    @Before
    fun injectors() {
        app = RunningApp.start() as CarsApplication
        appInjector = app.dispatchingAndroidInjector
        // The replacement map has one key, SingleAdActivity, so only that class gets the custom
        // treatment from it.
        app.dispatchingAndroidInjector = injector(SingleAdActivity::class.java) { activity ->
            appInjector.inject(activity)
            val real = (activity as DaggerAppCompatActivity).androidInjector()
            // Only the two fragment classes listed here have factories; a fragment of any other
            // class that asks the activity for injection finds no entry in this map.
            val fragments = DispatchingAndroidInjector_Factory.newInstance<Any>(
                mapOf<Class<*>, Provider<AndroidInjector.Factory<*>>>(
                    SingleAdLoadableFragment::class.java to Provider<AndroidInjector.Factory<*>> {
                        // The entry point is assigned after real.inject so that the injected value
                        // cannot replace it; in the other order the recording object would be
                        // overwritten.
                        AndroidInjector.Factory<Any> { AndroidInjector { fragment ->
                            real.inject(fragment)
                            (fragment as SingleAdLoadableFragment).conversationEntryPoint = object : ConversationEntryPoint {
                                override fun start(args: ConversationEntryPointArgs) {
                                    conversationsOpened += args
                                }
                            }
                        } }
                    },
                    PhoneSelectionDialogFragment::class.java to Provider<AndroidInjector.Factory<*>> {
                        // The phone sheet gets the graph's injection unchanged; it must still be
                        // listed here because this map is the only one the activity uses for its
                        // fragments.
                        AndroidInjector.Factory<Any> { AndroidInjector { real.inject(it) } }
                    },
                ),
                emptyMap()
            )
            // Overwrites the activity's injector field while the activity itself is being
            // injected, which is before its fragments attach and look it up.
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, fragments)
        }
    }

    /**
     * Builds a dispatching injector with a single class key whose factory runs inject on every
     * instance it receives; the second map, keyed by class name strings, is left empty.
     */
    private fun injector(target: Class<*>, inject: (Any) -> Unit): DispatchingAndroidInjector<Any> =
        DispatchingAndroidInjector_Factory.newInstance(
            mapOf(target to Provider<AndroidInjector.Factory<*>> { AndroidInjector.Factory<Any> { AndroidInjector { inject(it) } } }),
            emptyMap()
        )

    /**
     * Holds the controller of the most recently opened screen; stays null in a test that opens
     * none, and the safe calls in stop() then skip teardown.
     */
    private var screen: ActivityController<SingleAdActivity>? = null

    @After
    fun stop() {
        // When a test opens two ads, only the last controller is kept here; the earlier one has to
        // be destroyed by the test itself, as the inspection test does.
        screen?.pause()?.stop()?.destroy()
        // Leaves no pending Compose frame for the next test in this JVM.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Restores the injector replaced in injectors(), so code that asks the app for injection
        // after this test gets the original one.
        app.dispatchingAndroidInjector = appInjector
    }

    /**
     * setup() drives the activity through create, start, resume and becoming visible before
     * returning it, and the controller is stored for teardown.
     */
    private fun openAd(id: String = "6100000001"): SingleAdActivity {
        val intent = Intent(app, SingleAdActivity::class.java)
            .putExtra(SingleAdActivity.KEY_AD_URL, "")
            .putExtra(SingleAdActivity.KEY_AD_ID, id)
        return Robolectric.buildActivity(SingleAdActivity::class.java, intent).setup().also { screen = it }.get()
    }

    /**
     * A missing title view and a null text both read as an empty string, so this keeps polling
     * until a non-empty title appears and then returns it.
     */
    private fun titleShownBy(activity: SingleAdActivity): String {
        val title = { activity.findViewById<TextView>(R.id.ad_title)?.text?.toString().orEmpty() }
        idleUntil { title().isNotEmpty() }
        return title()
    }

    @Test
    fun anAdOpenedByIdIsLoadedFromTheBackendAndShown() {
        val activity = openAd()

        // Both values are checked against the default id 6100000001.
        assertEquals("Audi A4 2.0 TDI Avant", titleShownBy(activity))
        assertEquals("79900 PLN", activity.findViewById<TextView>(R.id.ad_price).text.toString())
    }

    @Test
    fun theAdPageShowsTheParametersAndWritingToTheSellerStartsAConversationAboutTheAd() {
        val activity = openAd()
        titleShownBy(activity)

        val params = activity.findViewById<LinearLayout>(R.id.ad_params)
        // Each child of ad_params is cast to TextView, so a child of any other view type ends the
        // test with a ClassCastException.
        val shown = (0 until params.childCount).map { (params.getChildAt(it) as TextView).text.toString() }
        // Only the value suffix is checked, so whatever label comes before ": 98000" is allowed.
        assertEquals(true, shown.any { it.endsWith(": 98000") })
        activity.findViewById<android.view.View>(R.id.ad_chat).performClick()
        // single() fails when the click opened no conversation or more than one, and the cast
        // fails if the args are not the New kind.
        val opened = conversationsOpened.single()
        assertEquals("6100000001", (opened as ConversationEntryPointArgs.New).advertId)
    }

    @Test
    fun aPrivateUsedCarOffersAnInspectionWhosePageOpensInTheApp() {
        // The default ad must keep the inspection offer hidden; it is destroyed here by hand
        // because screen is about to be replaced by the second ad.
        val dealers = openAd()
        titleShownBy(dealers)
        assertEquals(View.GONE, dealers.findViewById<View>(R.id.ad_physical_inspection).visibility)
        screen?.pause()?.stop()?.destroy()

        val activity = openAd("6100000004")
        titleShownBy(activity)
        val offer = activity.findViewById<View>(R.id.ad_physical_inspection)
        idleUntil { offer.visibility == View.VISIBLE }
        offer.performClick()
        // peek leaves the intent queued; nextStartedActivity below takes it off the queue.
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }

        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(MotorsWebViewActivity::class.java.name, opened.component?.className)
        assertEquals("https://www.marketplace.example/inspekcja/?touch_point=main_block&utm_source=android&utm_medium=ad_page", opened.getStringExtra("url"))
    }

    @Test
    fun tappingAPhotoOpensTheGridOfTheAdsPhotos() {
        val activity = openAd("6100000004")
        titleShownBy(activity)
        val photos = activity.findViewById<ViewPager>(R.id.ad_photos)
        // The pager creates its page views after the ad loads, so clicking earlier would find no
        // child.
        idleUntil { photos.childCount > 0 }

        photos.getChildAt(0).performClick()

        val grid = shadowOf(activity).nextStartedActivity
        assertEquals(GalleryListActivity::class.java.name, grid.component?.className)
        // Ad 6100000004 is expected to carry exactly one photo, and the grid receives that list as
        // its photos extra.
        assertEquals(listOf("https://localhost/img/6100000004.jpg"), grid.getStringArrayListExtra(GalleryActivity.EXTRA_PHOTOS))
    }

    private fun nodes(view: ComposeView) = composeNodes(view)

    private fun texts(view: ComposeView) = nodes(view).texts()

    /**
     * index picks among several nodes that show the same text; the main looper is idled after the
     * tap so that posted work, such as starting an activity, runs before the caller checks.
     */
    private fun click(view: ComposeView, text: String, index: Int = 0) {
        nodes(view).showing(text)[index].tap()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun composed(activity: SingleAdActivity, id: Int): ComposeView {
        val view = activity.findViewById<ComposeView>(id)
        // The block counts as composed only once it is visible and has a child view holding its
        // content.
        idleUntil { view.visibility == View.VISIBLE && view.childCount > 0 }
        return view
    }

    @Test
    fun aCarAdShowsTheVehicleHistoryBlockWhoseReportOpens() {
        val activity = openAd()
        titleShownBy(activity)
        val history = composed(activity, R.id.ad_vehicle_history)
        idleUntil { "See the report" in texts(history) }

        click(history, "See the report")

        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(
            "https://www.autoportal.example/vehicle-history-report/provider?ad_id=6100000001&provider=history-provider&origin=android",
            opened.dataString
        )
    }

    @Test
    fun theFinancingCalculatorAsksTheInstalmentAgainWhenThePeriodChanges() {
        val activity = openAd()
        titleShownBy(activity)
        val calculator = composed(activity, R.id.ad_financing_calculator)
        val instalment = { texts(calculator).firstOrNull { it.startsWith("Monthly instalment") } }
        // Only an instalment line other than 785,15 is accepted as the starting reading, which is
        // then kept in first.
        idleUntil { instalment() != null && instalment() != "Monthly instalment: 785,15" }
        val first = instalment()

        // Taps the second node showing "+" (index 1); the test name ties this control to the
        // period.
        click(calculator, "+", index = 1)
        idleUntil { instalment() != first }

        // Passes only when the instalment changed and still has the same label prefix.
        assertEquals(true, first != instalment() && instalment()!!.startsWith("Monthly instalment: "))
    }

    @Test
    fun callingASellerWithTwoNumbersOffersThemInASheetAndDialsThePickedOne() {
        val activity = openAd()
        titleShownBy(activity)
        val call = activity.findViewById<View>(R.id.ad_call)
        assertEquals(View.VISIBLE, call.visibility)

        call.performClick()
        // single() requires exactly one ad fragment on the activity's fragment manager.
        val page = activity.supportFragmentManager.fragments.filterIsInstance<SingleAdLoadableFragment>().single()
        // The sheet is looked up by tag in the ad fragment's child manager and reads as null until
        // it has been added.
        val sheet = { page.childFragmentManager.findFragmentByTag(PhoneSelectionDialogFragment.FRAGMENT_RESULT_KEY) as PhoneSelectionDialogFragment? }
        idleUntil { sheet()?.view != null }
        val list = sheet()!!.requireView().findViewById<RecyclerView>(R.id.list)
        // Measuring and laying out the list by hand, 1080 wide and at most 1920 high, makes it
        // bind its rows; without a layout, findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 1920)
        assertEquals(2, list.adapter!!.itemCount)
        // Position 1 is the second of the two numbers, so the dial intent must carry that number
        // and not the first.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.phoneBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+48 22 100 20 30", dial.dataString)
    }

    @Test
    fun similarAdsShowBelowTheAdAndOneOpensOnTap() {
        val activity = openAd()
        titleShownBy(activity)
        val label = activity.findViewById<TextView>(R.id.similar_ads_label)
        idleUntil { label.visibility == View.VISIBLE }
        assertEquals("Similar ads", label.text.toString())
        val pager = activity.findViewById<ViewPager>(R.id.view_pager_similar_ads)
        idleUntil { pager.childCount > 0 }

        pager.getChildAt(0).performClick()

        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(SingleAdActivity::class.java.name, opened.component?.className)
        // The opened ad id must be present and must differ from the ad currently shown.
        assertEquals(true, opened.getStringExtra(SingleAdActivity.KEY_AD_ID) !in listOf(null, "6100000001"))
    }
}
