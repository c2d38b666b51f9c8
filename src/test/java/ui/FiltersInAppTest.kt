package ui

import android.Manifest.permission
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.core.graphics.ColorUtils
import backend.composeNodes
import backend.showing
import backend.tap
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.os.Looper
import backend.idleUntil
import com.belvibex.verticals.cars.application.RunningApp
import com.belvibex.verticals.cars.startup.view.activities.SplashActivity
import com.dalvivia.ui.activity.LocationActivity
import com.daltatix.legacy.HomepageActivity
import com.daltatix.legacy.HomepageFragment
import nexus.widgets.CheckboxWidget
import nexus.widgets.SelectWidget
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import androidx.recyclerview.widget.RecyclerView
import androidx.core.view.children
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import pl.otomoto.R
import ui.advanced.AdvancedFiltersActivity
import ui.advanced.grouped.GroupedFiltersActivity
import ui.homepage.SearchFragment

/** The filter screens with the injectors the app's own graph gives them (FiltersModule). */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class FiltersInAppTest {

    private val controllers = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        controllers.reversed().forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    // The home card, injected by the app's graph, shows the filters and ticking one changes the live count.
    @Test
    fun theHomeCardCountsTheTickedFilter() {
        RunningApp.start()
        val home = Robolectric.buildActivity(HomepageActivity::class.java).setup().also { controllers += it }.get()
        val page = home.supportFragmentManager.findFragmentById(R.id.navigation_content) as HomepageFragment
        lateinit var card: SearchFragment
        idleUntil { (page.childFragmentManager.findFragmentById(R.id.container) as? SearchFragment)?.also { card = it }?.view != null }
        val total = { card.requireView().findViewById<TextView>(com.belvibex.search.R.id.totalAds).text.toString() }
        idleUntil { card.requireView().findViewWithTag<CheckboxWidget>("filter_enum_damaged") != null && total().startsWith("Show") }
        val before = total()

        card.requireView().findViewWithTag<CheckboxWidget>("filter_enum_damaged").performClick()
        idleUntil { total() != before && total().startsWith("Show") }
        assertNotEquals(before, total())
    }

    // The filters screen the results open: ticking a filter changes the count; a group's
    // entry opens that group's screen.
    @Test
    fun theFiltersScreenCountsAndOpensAGroup() {
        RunningApp.start()
        val filters = Robolectric.buildActivity(AdvancedFiltersActivity::class.java).setup().also { controllers += it }.get()
        val apply = filters.findViewById<Button>(R.id.advanced_filters_apply)
        val decor = filters.window.decorView
        idleUntil { decor.findViewWithTag<CheckboxWidget>("filter_enum_damaged") != null && decor.findViewWithTag<View>("group_engine") != null && apply.text.startsWith("Show") }
        val before = apply.text.toString()
        assertTrue(ColorUtils.calculateContrast(filters.findViewById<Button>(R.id.advanced_filters_clear).currentTextColor, Color.WHITE) > 3)

        decor.findViewWithTag<CheckboxWidget>("filter_enum_damaged").performClick()
        idleUntil { apply.text.toString() != before }
        assertNotEquals(before, apply.text.toString())

        decor.findViewWithTag<SelectWidget>("group_engine").performClick()
        val opened = shadowOf(filters).nextStartedActivity
        val grouped = Robolectric.buildActivity(GroupedFiltersActivity::class.java, opened).setup().also { controllers += it }.get()
        idleUntil { grouped.window.decorView.findViewWithTag<View>("filter_enum_fuel_type") != null }
        assertEquals("Engine", grouped.supportActionBar?.title)
        // The group's Clear button reads on the white screen, as the screen's does.
        assertTrue(ColorUtils.calculateContrast(grouped.findViewById<Button>(R.id.groupedFiltersClear).currentTextColor, Color.WHITE) > 3)
    }

    // The make's picker opens from the filters screen; picking a value shows it on the filter and changes the count.
    @Test
    fun aPickedValueShowsOnTheFilterAndChangesTheCount() {
        RunningApp.start()
        val filters = Robolectric.buildActivity(AdvancedFiltersActivity::class.java).setup().also { controllers += it }.get()
        val apply = filters.findViewById<Button>(R.id.advanced_filters_apply)
        val make = { filters.window.decorView.findViewWithTag<SelectWidget>("filter_enum_make") }
        idleUntil { make() != null && apply.text.startsWith("Show") }
        val before = apply.text.toString()

        make().performClick()
        lateinit var picker: ViewGroup
        idleUntil {
            ShadowDialog.getShownDialogs().mapNotNull { composeRoot(it.window!!.decorView) }
                .firstOrNull { composeNodes(it).showing("Audi", exactly = false).isNotEmpty() }?.also { picker = it } != null
        }
        composeNodes(picker).showing("Audi", exactly = false).first().tap()
        shadowOf(Looper.getMainLooper()).idle()
        composeNodes(picker).showing("OK").first().tap()
        idleUntil { make().subTitle == "Audi" && apply.text.toString() != before }
        assertEquals("Audi", make().subTitle)
        assertNotEquals(before, apply.text.toString())

        // Opened again, the screen shows the session's filters (its groups now cached) with the picked make.
        val again = Robolectric.buildActivity(AdvancedFiltersActivity::class.java).setup().also { controllers += it }.get()
        val makeAgain = { again.window.decorView.findViewWithTag<SelectWidget>("filter_enum_make") }
        idleUntil { makeAgain()?.subTitle == "Audi" }
        assertEquals("Audi", makeAgain()?.subTitle)
        // Its picker still lists the other makes, so another can be added.
        val first = ShadowDialog.getLatestDialog()
        makeAgain().performClick()
        val listed = { ShadowDialog.getLatestDialog().takeIf { it !== first }?.let { composeRoot(it.window!!.decorView) } }
        idleUntil { listed()?.let { composeNodes(it).showing("BMW", exactly = false).isNotEmpty() } == true }
        assertTrue(composeNodes(listed()!!).showing("BMW", exactly = false).isNotEmpty())
    }

    /** The view group whose first child is a Compose root (the picker's dialog content). */
    private fun composeRoot(view: View): ViewGroup? = (view as? ViewGroup)?.let { group ->
        if (group.childCount > 0 && group.getChildAt(0) is ViewRootForTest) group
        else (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) }
    }

    // The card's place field opens the picker; a region, then a city, picked there comes back to the card,
    // which shows it and counts only that city's ads.
    @Test
    fun aPlacePickedFromTheHomeCardShowsAndCounts() {
        // The splash stores the startup's country, whose regions the picker lists.
        val card = homeCard()
        val home = card.requireActivity()
        val total = { cardTotal(card) }
        val place = { card.requireView().findViewWithTag<SelectWidget>("location") }
        idleUntil { place() != null && total().startsWith("Show") }
        val before = total()

        place().performClick()
        val request = shadowOf(home).nextStartedActivityForResult.intent
        val picker = Robolectric.buildActivity(LocationActivity::class.java, request).setup().also { controllers += it }.get()
        // The user declines the device location: the picker goes on with the regions.
        picker.onRequestPermissionsResult(1, arrayOf(permission.ACCESS_COARSE_LOCATION, permission.ACCESS_FINE_LOCATION),
            intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED))
        pick(picker, "Mazowieckie")
        pick(picker, "Radom")
        idleUntil { picker.isFinishing }
        shadowOf(home).receiveResult(request, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)

        idleUntil { place()?.value == "Radom" && total() != before && total().startsWith("Show") }
        assertEquals("Radom", place().value)
        assertNotEquals(before, total())
    }

    // In the picker Back from the cities shows the regions again; Back from the regions closes the picker.
    @Test
    fun backInThePlacePickerGoesUpOneLevelThenCloses() {
        val card = homeCard()
        card.requireView().findViewWithTag<SelectWidget>("location").performClick()
        val request = shadowOf(card.requireActivity()).nextStartedActivityForResult.intent
        val picker = Robolectric.buildActivity(LocationActivity::class.java, request).setup().also { controllers += it }.get()
        picker.onRequestPermissionsResult(1, arrayOf(permission.ACCESS_COARSE_LOCATION, permission.ACCESS_FINE_LOCATION),
            intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED))
        val shows = { name: String -> picker.findViewById<RecyclerView>(R.id.list)?.children?.any { it.findViewById<TextView>(R.id.param)?.text == name } == true }
        pick(picker, "Mazowieckie")
        idleUntil { shows("Radom") }

        picker.onBackPressed()
        idleUntil { shows("Mazowieckie") }
        assertTrue(shows("Mazowieckie") && !picker.isFinishing)
        picker.onBackPressed()
        assertTrue(picker.isFinishing)
    }

    // With the device location allowed the picker opens the regions at once; turning the device keeps that one level.
    @Test
    fun aTurnedPlacePickerDoesNotOpenTheRegionsAgain() {
        val card = homeCard()
        shadowOf(card.requireActivity().application).grantPermissions(permission.ACCESS_COARSE_LOCATION, permission.ACCESS_FINE_LOCATION)
        card.requireView().findViewWithTag<SelectWidget>("location").performClick()
        val request = shadowOf(card.requireActivity()).nextStartedActivityForResult.intent
        val picker = Robolectric.buildActivity(LocationActivity::class.java, request).setup().also { controllers += it }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, picker.get().supportFragmentManager.backStackEntryCount)

        picker.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, picker.get().supportFragmentManager.backStackEntryCount)
    }

    /** The app started from its launcher: the splash, then the home with its search card's filters counted. */
    private fun homeCard(): SearchFragment {
        RunningApp.start()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().also { controllers += it }.get()
        var opened: Intent? = null
        idleUntil { shadowOf(splash).nextStartedActivity?.also { opened = it } != null }
        val home = Robolectric.buildActivity(HomepageActivity::class.java, opened).setup().also { controllers += it }.get()
        val page = home.supportFragmentManager.findFragmentById(R.id.navigation_content) as HomepageFragment
        lateinit var card: SearchFragment
        idleUntil { (page.childFragmentManager.findFragmentById(R.id.container) as? SearchFragment)?.also { card = it }?.view != null }
        idleUntil { card.requireView().findViewWithTag<SelectWidget>("filter_enum_make") != null && cardTotal(card).startsWith("Show") }
        return card
    }

    private fun cardTotal(card: SearchFragment) = card.requireView().findViewById<TextView>(com.belvibex.search.R.id.totalAds).text.toString()

    /** Opens the row's value picker, taps each name in turn and confirms with OK. */
    private fun choose(row: SelectWidget, vararg names: String) {
        val before = ShadowDialog.getLatestDialog()
        row.performClick()
        val picker = { ShadowDialog.getLatestDialog().takeIf { it !== before }?.let { composeRoot(it.window!!.decorView) } }
        idleUntil { picker()?.let { composeNodes(it).showing("Audi", exactly = false).isNotEmpty() } == true }
        names.forEach { name ->
            composeNodes(picker()!!).showing(name, exactly = false).first().tap()
            shadowOf(Looper.getMainLooper()).idle()
        }
        composeNodes(picker()!!).showing("OK").first().tap()
        shadowOf(Looper.getMainLooper()).idle()
    }

    // On the home card the one-choice Make picker, Audi then Ford tapped, keeps only Ford; opened again
    // and confirmed untouched, it still sends Ford alone.
    @Test
    fun aOneChoicePickerKeepsOnlyTheLastTappedValue() {
        val card = homeCard()
        val make = { card.requireView().findViewWithTag<SelectWidget>("filter_enum_make") }
        val before = cardTotal(card)
        choose(make(), "Audi", "Ford")
        idleUntil { make().subTitle == "Ford" && cardTotal(card) != before && cardTotal(card).startsWith("Show") }
        val ford = cardTotal(card)

        choose(make())
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        idleUntil { cardTotal(card).startsWith("Show") }
        assertEquals("Ford", make().subTitle)
        assertEquals(ford, cardTotal(card))
    }

    // The card rendered again on coming back to the home builds its Make row with Ford; BMW picked there,
    // the picker opened again and confirmed untouched still sends BMW alone, also in the row built next with BMW.
    @Test
    fun aRowBuiltWithAMakeKeepsOnlyTheMakePickedAfter() {
        val card = homeCard()
        val make = { card.requireView().findViewWithTag<SelectWidget>("filter_enum_make") }
        // The home shown again renders the card anew: its Make row is built again, reading [subTitle].
        fun showTheHomeAgain(subTitle: String) {
            val row = make()
            controllers.first { it.get() === card.requireActivity() }.pause().stop().restart().resume()
            idleUntil { make() !== row && make().subTitle == subTitle && cardTotal(card).startsWith("Show") }
        }
        // The Make picker opened and confirmed untouched; the card's total after it.
        fun confirmUntouched(): String {
            choose(make())
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
            idleUntil { cardTotal(card).startsWith("Show") }
            return cardTotal(card)
        }
        idleUntil { cardTotal(card).startsWith("Show") }
        val all = cardTotal(card)
        choose(make(), "Ford")
        idleUntil { make().subTitle == "Ford" && cardTotal(card).startsWith("Show") }
        showTheHomeAgain("Ford")
        val ford = cardTotal(card)
        choose(make(), "BMW")
        idleUntil { make().subTitle == "BMW" && cardTotal(card) != ford && cardTotal(card).startsWith("Show") }
        val bmw = cardTotal(card)

        val untouched = confirmUntouched()
        assertEquals("BMW", make().subTitle)
        assertEquals(bmw, untouched)

        // Built again, now with BMW after Ford, the row's picker confirmed untouched still sends BMW alone.
        showTheHomeAgain("BMW")
        assertEquals(bmw, confirmUntouched())

        // Cleared, the row built next sends no make either.
        make().findViewById<View>(com.norravia.cars.ds.R.id.select_icon).performClick()
        idleUntil { cardTotal(card) == all }
        showTheHomeAgain("")
        assertEquals(all, confirmUntouched())
    }

    // On the home card a select row with a value shows its clear icon in another colour than an empty row's open icon.
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @Test
    fun aRowsClearIconIsToldFromAnEmptyRowsOpenIcon() {
        val card = homeCard()
        val make = card.requireView().findViewWithTag<SelectWidget>("filter_enum_make")
        choose(make, "Ford")
        idleUntil { make.subTitle == "Ford" }
        backend.savePng(card.requireView(), "home-card-make-picked")
        val color = { row: SelectWidget ->
            ((row.findViewById<ImageView>(com.norravia.cars.ds.R.id.select_icon).drawable as GradientDrawable).color!!.defaultColor)
        }
        assertNotEquals(color(card.requireView().findViewWithTag("location")), color(make))
    }

    private fun pick(picker: LocationActivity, name: String) {
        lateinit var row: View
        idleUntil {
            val list = picker.findViewById<RecyclerView>(R.id.list) ?: return@idleUntil false
            list.children.firstOrNull { it.findViewById<TextView>(R.id.param)?.text == name }?.also { row = it } != null
        }
        row.performClick()
    }
}
