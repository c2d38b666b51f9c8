package com.belviria.presentation.view.post

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belviria.presentation.view.edit.EditFirstStep
import org.robolectric.RuntimeEnvironment
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import backend.idleUntil
import belvibex.ds.form.WidgetEntry
import belvibex.ds.widgets.Widget
import belvibex.ds.widgets.select.SelectWidget
import com.belvibex.verticals.base.data.location.LocationResult
import com.belvibex.verticals.base.data.net.responses.MyAdsListResponse
import com.belvibex.verticals.cars.myaccount.listing.views.ads.AccountAdsListActivity
import com.belviria.domain.Fields
import com.belvibex.verticals.cars.databinding.PostBottomMenuBinding
import com.belvibex.verticals.cars.application.RunningApp
import com.common.AppProvider
import com.dalvivia.ui.activity.LocationActivity
import com.belvibex.verticals.cars.post.view.activities.CarsPostAdActivity
import com.belvibex.verticals.cars.startup.view.activities.SplashActivity
import com.belviria.presentation.view.post.catalog.CatalogPostFirstStep
import com.daltatix.legacy.HomepageActivity
import com.google.android.material.navigation.NavigationView
import com.squareup.picasso.Picasso
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import pl.otomoto.R
import org.robolectric.Shadows.shadowOf

/** A user's hand on the posting form: opening a select and tapping a choice, typing a field, picking the place. */
object PostingForm {

    /** What the user types into a text field. */
    private val typed = mapOf(Fields.PHONE_NR to "600100200", Fields.EMAIL to "seller@example.com", Fields.ENGINE_POWER to "150",
        Fields.ENGINE_CAPACITY to "1998", Fields.MILEAGE to "120000", Fields.PRICE to "45900", Fields.TITLE to "Engine block")

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Starts the app at its splash and opens posting from the home screen's drawer: the new-ad screen. */
    fun openFromDrawer(): Pair<CarsPostAdActivity, CatalogPostFirstStep> {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var home: Intent? = null
        idleUntil { shadowOf(splash).nextStartedActivity?.also { home = it } != null }
        val drawer = Robolectric.buildActivity(HomepageActivity::class.java, home).setup().get()
        drawer.findViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(R.id.nav_post_ad, 0)
        val activity = Robolectric.buildActivity(CarsPostAdActivity::class.java, shadowOf(drawer).nextStartedActivity).setup().get()
        return activity to activity.supportFragmentManager.fragments.filterIsInstance<CatalogPostFirstStep>().single()
    }

    /** Opens the select's dialog, waits for its choices and taps the one labelled [label] (the first when null); returns the labels offered. */
    fun pick(fm: FragmentManager, select: SelectWidget, label: String? = null): List<String> {
        // The select opens its dialog only once its choices are in; a tap before that does nothing.
        idleUntil { fm.findFragmentByTag("select_field_dialog") != null || !select.performClick() }
        val list = (fm.findFragmentByTag("select_field_dialog") as DialogFragment).dialog!!.findViewById<ListView>(android.R.id.list)
        idleUntil { list.adapter.count > 0 }
        val labels = (0 until list.adapter.count).map { list.adapter.getItem(it).toString() }
        val position = label?.let(labels::indexOf) ?: 0
        list.performItemClick(null, position, position.toLong())
        idle()
        return labels
    }

    /** Taps the place field and answers the app's location picker with Warsaw. */
    fun pickPlace(activity: Activity, place: Widget) {
        place.getView().performClick()
        val picker = shadowOf(activity).nextStartedActivity
        assertEquals(LocationActivity::class.java.name, picker.component!!.className)
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
            Intent().putExtra(LocationActivity.RESULT_LOCATION_OBJECT, LocationResult("Warsaw", "Mazowieckie", "1", "26", null)))
        idle()
    }

    /**
     * Gives each required field of the first page a value, in the form's order (a select's choices follow the fields
     * before it): the choice named in [choices] or the first one, a typed text, the picked place. The choices each
     * select offered are returned by field.
     */
    fun fillRequired(first: AbsPostingFirstStep<*, *>, choices: Map<String, String> = emptyMap()): Map<String, List<String>> {
        val offered = linkedMapOf<String, List<String>>()
        val deadline = System.currentTimeMillis() + 30_000
        var empty: Widget? = null
        while (System.currentTimeMillis() < deadline) {
            idle()
            empty = first.formController.formView.getSections().flatMap { section -> section.getWidgets().sortedBy { section.indexOf(it.id) } }
                .firstOrNull { it.isRequired() && !first.presenter.valuesHolder.hasValue(it.id) } ?: return offered
            when {
                empty.id == Fields.LOCATION -> pickPlace(first.requireActivity(), empty)
                empty is SelectWidget -> if (!empty.readOnly) offered[empty.id] = pick(first.childFragmentManager, empty, choices[empty.id])
                else -> if (empty.getView().isEnabled) empty.setValue(WidgetEntry(value = typed[empty.id] ?: "1"))
            }
        }
        error("the form's field ${empty?.id} could not be filled")
    }

    /** My ads of one status, opened (where a posted ad is found). */
    fun openMyAds(type: MyAdsListResponse.Type): AccountAdsListActivity {
        runCatching { Picasso.setSingletonInstance(Picasso.Builder(ApplicationProvider.getApplicationContext()).build()) }
        val intent = Intent(ApplicationProvider.getApplicationContext(), AccountAdsListActivity::class.java).putExtra(AccountAdsListActivity.ARG_TYPE, type)
        return Robolectric.buildActivity(AccountAdsListActivity::class.java, intent).setup().get()
    }

    /** My active ads, opened, once their first cell (the ad posted last) shows its title. */
    fun openMyPostedAds(): AccountAdsListActivity = openMyAds(MyAdsListResponse.Type.Active).also { ads ->
        val list = ads.findViewById<RecyclerView>(R.id.recyclerView)
        idleUntil { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.title)?.text?.isNotEmpty() == true }
    }

    /** The screen that [from] started last (from my ads an ad's page or its form), opened. */
    fun startedFrom(from: Activity): Activity =
        shadowOf(from).nextStartedActivity.let { Robolectric.buildActivity(Class.forName(it.component!!.className).asSubclass(Activity::class.java), it).setup().get() }

    /** My ads' first cell (the ad posted last): its more actions, then Edit; the edit form's first step. */
    fun editFirstAd(ads: AccountAdsListActivity): EditFirstStep {
        ads.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.more_actions).performClick()
        fun listIn(view: View): ListView? = view as? ListView ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { listIn(g.getChildAt(it)) } }
        listIn(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView)!!.performItemClick(null, 0, 0)
        return (startedFrom(ads) as CarsPostAdActivity).supportFragmentManager.fragments.filterIsInstance<EditFirstStep>().single()
    }

    /** Taps next on the form's first page, waits for its second page and taps next there: the ad is posted, or saved when edited. */
    fun send(first: AbsPostingFirstStep<*, *>) {
        val next = PostBottomMenuBinding.bind(first.viewBinding.bottomSheet).nextBtn
        next.performClick()
        idleUntil { first.childFragmentManager.fragments.any { it is PostingSecondStep } }
        next.performClick()
    }

    /** The error the field shows. */
    fun errorOf(widget: Widget): String = widget.getView().findViewById<TextView>(com.belvibex.ds.R.id.errorLabel).text.toString()

    /** Runs [block] with the GraphQL posting flag on (the definitions fetched again), then with it off again. */
    fun withTheGraphQlFlag(block: () -> Unit) {
        val flag = "CARS-31741"
        RunningApp.backend.data.abFlags.add(flag)
        try {
            RunningApp.fetchDefinitions(ApplicationProvider.getApplicationContext()) { AppProvider.featureFlag.isOn(flag) }
            block()
        } finally {
            RunningApp.backend.data.abFlags.remove(flag)
            RunningApp.fetchDefinitions(ApplicationProvider.getApplicationContext()) { !AppProvider.featureFlag.isOn(flag) }
        }
    }
}
