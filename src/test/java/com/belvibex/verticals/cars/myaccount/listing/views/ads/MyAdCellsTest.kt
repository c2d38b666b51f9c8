/*
 * Opens the user's ads lists in the full running app against its in-process backend and acts on
 * the cells: the main action, the moderation reason and edit, the suggested price range, the
 * more-actions menu, the stats link, the waiting status, and rebinding of the buttons. Backend
 * data is shared across the tests of the JVM, so `@Before` signs in and `@After` restores the ad
 * list, the moderated ad and the status of 6100000005. The helpers open a list by type through an
 * intent, wait until a cell at a position is an ad cell, and build whichever activity the last
 * action started.
 */
package com.belvibex.verticals.cars.myaccount.listing.views.ads

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.fragment.app.DialogFragment
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.idleUntil
import com.belvibex.verticals.base.data.net.responses.MyAdsListResponse
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.ad.deactivate.DeactivateAdActivity
import com.belvibex.verticals.cars.application.RunningApp
import com.belvibex.verticals.cars.myaccount.compareMarket.CompareMarketActivity
import com.fasterxml.jackson.databind.node.ObjectNode
import belvibex.ds.widgets.freetext.FreeTextWidget
import belvibex.ds.form.WidgetEntry
import belvibex.ds.widgets.select.SelectWidget
import com.belvibex.verticals.cars.listing.paging.PagingAdapter
import com.belvibex.verticals.cars.myaccount.listing.api.responses.MyAccountAd
import com.belvibex.verticals.base.fragments.postad.success.CarsPostAdSuccessFragment
import com.belvibex.verticals.cars.databinding.PostBottomMenuBinding
import com.belvibex.verticals.cars.post.view.activities.CarsPostAdActivity
import com.belviria.domain.Fields
import com.belviria.presentation.view.edit.EditFirstStep
import com.belviria.presentation.view.post.PostingForm
import com.belviria.presentation.view.post.PostingSecondStep
import com.belviria.presentation.view.post.catalog.CatalogPostFirstStep
import com.belvibex.verticals.cars.myaccount.listing.views.custom.PriceRangeDialog
import com.belvibex.verticals.cars.myaccount.listing.views.custom.AdButtonsView
import com.belvibex.verticals.cars.myaccount.listing.api.responses.AdActions
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * The cells of the user's ads lists in the running app: act on an ad, end it, the moderation reason,
 * compare it with the market, the suggested price range, duplicate it, edit it.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class MyAdCellsTest {

    /**
     * A getter, so each use reads `RunningApp.backend` as it is at that moment.
     */
    private val backend get() = RunningApp.backend

    @Before
    fun start() {
        // The app is started before the backend's sign-in flag is set.
        RunningApp.start()
        backend.data.signedIn = true
    }

    /**
     * Field initializers run when JUnit constructs the instance, before `start()`. This copy holds
     * the same ad nodes, so `retainAll` can drop ads added by a test, such as a posted duplicate,
     * but cannot undo changes made inside a node.
     */
    private val adsBefore = RunningApp.backend.data.ads.toList()
    private val moderatedBefore = RunningApp.backend.data.ad("6100000013")!!.deepCopy<ObjectNode>()

    @After
    fun restoreStatus() {
        // Removes ads added during the test; changes inside existing ads are undone by the next
        // two lines.
        backend.data.ads.retainAll(adsBefore)
        (backend.data.ad("6100000013") as ObjectNode).removeAll().setAll<ObjectNode>(moderatedBefore)
        (backend.data.ad("6100000005") as ObjectNode).put("status", "active").remove("termination_reason_id")
    }

    /** The screen [from] started, set up. */
    private fun started(from: Activity): Activity = shadowOf(from).nextStartedActivity.let {
        // Builds the activity from the started intent's class name. Robolectric's
        // `nextStartedActivity` consumes the intent, and this fails with a null dereference if
        // nothing was started.
        Robolectric.buildActivity(Class.forName(it.component!!.className).asSubclass(Activity::class.java), it).setup().get()
    }

    private fun openList(type: MyAdsListResponse.Type): AccountAdsListActivity {
        // `ARG_TYPE` chooses which status list the screen loads.
        val intent = Intent(ApplicationProvider.getApplicationContext(), AccountAdsListActivity::class.java).putExtra(AccountAdsListActivity.ARG_TYPE, type)
        return Robolectric.buildActivity(AccountAdsListActivity::class.java, intent).setup().get()
    }

    /** The user's ads of a status, newest first, as the list shows them. */
    private fun ownAds(status: String) = backend.data.ads.filter {
        // An ad without a status counts as active through the `asText` default. The result gives
        // cell positions, for example `ownAds("active").indexOf("6100000005")`.
        it.path("seller_id").asInt() == backend.data.userId && it.path("status").asText("active") == status
    }.sortedByDescending { it.path("created_at").asText() }.map { it.path("id").asText() }

    /** The ad cell at [position]: until the page arrives, the first row is the list's loading row. */
    private fun cell(activity: AccountAdsListActivity, position: Int): View {
        // Waits for the adapter to reach the position, then scrolls and rechecks until the holder
        // there has `moderation_view`, which marks it as an ad cell and not the loading row.
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // A lower cell may lie below the screen: it is scrolled to (again, while the list's updates land) until it shows.
        idleUntil { (list.adapter?.itemCount ?: 0) > position }
        idleUntil { list.scrollToPosition(position); list.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<View>(R.id.moderation_view) != null }
        // The non-null holder is guaranteed by the wait just above.
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * `single()` fails if there are zero or several ads-list fragments.
     */
    private fun adsFragment(activity: AccountAdsListActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<AccountAdsListFragment>().single()

    @Test
    fun refreshOnTheCellOfALiveAdRefreshesIt() {
        // Newest first, so this ad is the cell at position 0.
        val adId = ownAds("active").first()
        val cell = cell(openList(MyAdsListResponse.Type.Active), 0)

        // On this live ad the main button is the refresh action.
        cell.findViewById<TextView>(R.id.main_action_button).performClick()

        // The refresh request is asynchronous; the backend records it as a `refreshed_at` field on
        // the ad.
        idleUntil { backend.data.ad(adId)!!.has("refreshed_at") }
        assertTrue(backend.data.ad(adId)!!.has("refreshed_at"))
    }

    @Test
    fun moderatedAdShowsItsStatusAndItsReasonOpensWithAnEditAction() {
        // The moderated list is expected to contain 6100000013 at position 0, the ad whose data is
        // compared below.
        val activity = openList(MyAdsListResponse.Type.Moderated)
        val moderation = cell(activity, 0).findViewById<View>(R.id.moderation_view)

        assertEquals(View.VISIBLE, moderation.visibility)
        // The label text is compared with the backend's own `status_label`, not with a fixed
        // string.
        assertEquals(backend.data.ad("6100000013")!!.path("status_label").asText(),
            moderation.findViewById<TextView>(R.id.moderation_label).text.toString())
        // The show-reason link is visible alongside the label.
        assertEquals(View.VISIBLE, moderation.findViewById<View>(R.id.show_reason).visibility)
        // The whole status row opens the reason.
        moderation.performClick()
        // The dialog is added to the ads fragment's child fragment manager asynchronously, so the
        // test waits for its tag.
        idleUntil { adsFragment(activity).childFragmentManager.findFragmentByTag("moderation_dialog") != null }

        // The MaterialDialog inside the DialogFragment provides the custom view and the action
        // buttons checked next.
        val dialog = (adsFragment(activity).childFragmentManager.findFragmentByTag("moderation_dialog") as DialogFragment).dialog as MaterialDialog
        assertEquals(backend.data.ad("6100000013")!!.path("moderated_reason").path("label").asText(),
            dialog.customView!!.findViewById<TextView>(R.id.reason).text.toString())
        // The reason can be fixed, so the dialog offers to edit the ad.
        assertEquals(View.VISIBLE, dialog.getActionButton(DialogAction.POSITIVE).visibility)

        // The form opens filled (its place, phone and e-mail too), the vehicle fields locked with the ad's own values,
        // and the changes are saved: my ads lists the new title and price.
        dialog.getActionButton(DialogAction.POSITIVE).performClick()
        // The positive action starts the post-ad activity in edit mode.
        val edit = started(activity) as CarsPostAdActivity
        // Edit mode is identified by an EditFirstStep fragment; the duplicate flow uses
        // CatalogPostFirstStep instead.
        val step = edit.supportFragmentManager.fragments.filterIsInstance<EditFirstStep>().single()
        // MAKE gets a value only once the form has been filled from the ad, so waiting on it waits
        // for the load.
        idleUntil { step.presenter.valuesHolder.hasValue(Fields.MAKE) }
        // Vehicle fields stay locked while editing.
        assertFalse(step.formController.formView.getWidget(Fields.MAKE)!!.getView().isEnabled)
        val form = step.formController.formView
        // Place and phone come prefilled from the ad, not typed in by the test.
        assertEquals(listOf("Gdansk", "501234567"), listOf((form.getWidget(Fields.LOCATION) as SelectWidget).selectedValues.single().label,
            (form.getWidget(Fields.PHONE_NR) as FreeTextWidget).text))
        // The new title and price are read back from the list at the end of the test.
        form.getWidget(Fields.TITLE)!!.setValue(WidgetEntry(value = "Skoda Octavia Combi"))
        form.getWidget(Fields.PRICE)!!.setValue(WidgetEntry(value = "47000"))
        // Fills any remaining required fields so that Next passes validation.
        PostingForm.fillRequired(step)
        val menu = PostBottomMenuBinding.bind(step.viewBinding.bottomSheet)
        // The first Next moves to the second step, and the second Next saves.
        menu.nextBtn.performClick()
        idleUntil { step.childFragmentManager.fragments.any { it is PostingSecondStep } }
        menu.nextBtn.performClick()
        // `postedAds` is keyed by ad id, and an edit is stored under the existing id.
        idleUntil { backend.postedAds.containsKey("6100000013") }
        // Make, model, year, city and e-mail were never typed, so they show that the locked and
        // prefilled values were sent.
        assertEquals(listOf("skoda", "octavia", "2017", "50", "jan.kowalski@example.com"),
            backend.postedAds["6100000013"]!!.let { listOf(it["make"], it["model"], it["year"], it["city_id"], it["email"]) })
        // A fresh list activity; `cell(it, 0)` is called only to wait until its page has loaded.
        val mine = openList(MyAdsListResponse.Type.Moderated).also { cell(it, 0) }.findViewById<RecyclerView>(R.id.recyclerView)
        // The snapshot holds a single MyAccountAd, so the moderated list now has exactly this
        // edited ad.
        assertEquals(listOf("Skoda Octavia Combi", "47000 PLN"),
            (mine.adapter as PagingAdapter<*>).currentList!!.snapshot().filterIsInstance<MyAccountAd>().single().let { listOf(it.title, it.price) })
    }

    @Test
    fun liveAdShowsItsSuggestedPriceRangeAndItsInfoExplainsIt() {
        // 6100000005 has other cars of its category to compare with.
        val activity = openList(MyAdsListResponse.Type.Active)
        // The cell's position is this ad's index among the live ads, newest first.
        val range = cell(activity, ownAds("active").indexOf("6100000005")).findViewById<View>(R.id.ad_price_range)
        assertEquals(View.VISIBLE, range.visibility)

        // The label's click goes to the tooltip listener, which opens the explanation dialog.
        range.findViewById<View>(R.id.label_tv).performClick()
        // Commits the dialog's fragment transaction before looking it up by tag.
        shadowOf(activity.mainLooper).idle()
        assertTrue(adsFragment(activity).childFragmentManager.findFragmentByTag("tooltipDialog") is PriceRangeDialog)
    }

    /** Taps the more-actions menu item at [position] of the live ad 6100000005: the menu lists Edit, End, then Duplicate. */
    private fun moreAction(activity: AccountAdsListActivity, position: Int) {
        // Opens the popup menu from this ad's more-actions control.
        cell(activity, ownAds("active").indexOf("6100000005")).findViewById<View>(R.id.more_actions).performClick()
        // A depth-first search of the popup's view tree that returns the first ListView found, or
        // null if there is none.
        fun listIn(view: View): ListView? = view as? ListView ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { listIn(g.getChildAt(it)) } }
        // The position picks the item: 0 for Edit, 1 for End, 2 for Duplicate.
        listIn(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView)!!.performItemClick(null, position, position.toLong())
    }

    @Test
    fun endInTheMoreActionsMenuOpensTheEndScreenWhichEndsTheAd() {
        val activity = openList(MyAdsListResponse.Type.Active)
        // Position 1 is End.
        moreAction(activity, 1)

        val end = started(activity)
        assertTrue(end is DeactivateAdActivity)
        // The thumbs-up button confirms the end.
        end.findViewById<View>(R.id.thumbsUp).performClick()
        // The test waits for the screen to finish before reading the backend.
        idleUntil { end.isFinishing }
        // Ending moves the ad to `archive`; `@After` sets it back to active for the other tests.
        assertEquals("archive", backend.data.ad("6100000005")!!.path("status").asText())
    }

    /** Duplicate opens the new-ad form filled with the ad's values (the locked vehicle data too), posted as a new ad. */
    @Test
    fun duplicateInTheMoreActionsMenuOpensTheFormFilledAndPostsANewAd() {
        // Keys are copied before posting, so the new ad can be found as the only key not seen
        // before.
        val before = backend.postedAds.keys.toSet()
        val list = openList(MyAdsListResponse.Type.Active)
        // Position 2 is Duplicate.
        moreAction(list, 2)
        val activity = started(list) as CarsPostAdActivity
        // Duplicating opens the catalog first step of a new ad, not the edit step.
        val step = activity.supportFragmentManager.fragments.filterIsInstance<CatalogPostFirstStep>().single()
        // The title is filled asynchronously from the source ad.
        idleUntil { (step.formController.formView.getWidget(Fields.TITLE) as? FreeTextWidget)?.text == "Ford Focus 1.5 EcoBoost" }

        PostingForm.fillRequired(step)
        val menu = PostBottomMenuBinding.bind(step.viewBinding.bottomSheet)
        menu.nextBtn.performClick()
        idleUntil { step.childFragmentManager.fragments.any { it is PostingSecondStep } }
        menu.nextBtn.performClick()
        idleUntil { activity.supportFragmentManager.fragments.any { it is CarsPostAdSuccessFragment } }

        // `single()` requires exactly one new posted ad.
        val (id, posted) = backend.postedAds.filterKeys { it !in before }.entries.single().toPair()
        // The duplicate must get its own id and must not overwrite the source ad.
        assertNotEquals("6100000005", id)
        assertEquals(listOf("Ford Focus 1.5 EcoBoost", "ford", "focus", "2019", "67000"),
            listOf(posted["title"], posted["make"], posted["model"], posted["year"], posted["mileage"]))
    }

    /** Edit in a live ad's menu opens the edit form filled with the ad. */
    @Test
    fun editInTheMoreActionsMenuOpensTheEditFormOfTheAd() {
        val list = openList(MyAdsListResponse.Type.Active)
        // Position 0 is Edit.
        moreAction(list, 0)
        val step = (started(list) as CarsPostAdActivity).supportFragmentManager.fragments.filterIsInstance<EditFirstStep>().single()
        // The form fills asynchronously, so the test waits on the title before asserting it.
        idleUntil { (step.formController.formView.getWidget(Fields.TITLE) as? FreeTextWidget)?.text == "Ford Focus 1.5 EcoBoost" }
        assertEquals("Ford Focus 1.5 EcoBoost", (step.formController.formView.getWidget(Fields.TITLE) as FreeTextWidget).text)
    }

    @Test
    fun theCellsStatsLinkOpensTheComparisonWithTheMarket() {
        val activity = openList(MyAdsListResponse.Type.Active)
        // The stats link lives inside the cell's buttons view.
        val link = cell(activity, ownAds("active").indexOf("6100000005")).findViewById<View>(R.id.ad_buttons_view).findViewById<View>(R.id.stats_label)
        assertEquals(View.VISIBLE, link.visibility)
        link.performClick()

        val compare = started(activity)
        assertTrue(compare is CompareMarketActivity)
        // The comparison title appears only after its prices have loaded.
        idleUntil { compare.findViewById<TextView>(R.id.title)?.text?.startsWith("Prices of similar cars") == true }
        assertTrue(compare.findViewById<TextView>(R.id.title).text.startsWith("Prices of similar cars"))
    }

    /** An ad waiting for approval shows its status on its cell. */
    @Test
    fun waitingAdShowsItsStatus() {
        (backend.data.ad("6100000005") as ObjectNode).put("status", "waiting").put("status_label", "Waiting for approval")
        // The try/finally removes the added label even when an assertion fails; `@After` resets
        // the status itself.
        try {
            // Only 6100000005 is waiting, so it is the cell at position 0 of the waiting list.
            val moderation = cell(openList(MyAdsListResponse.Type.Waiting), 0).findViewById<View>(R.id.moderation_view)
            assertEquals(View.VISIBLE, moderation.visibility)
            assertEquals("Waiting for approval", moderation.findViewById<TextView>(R.id.moderation_label).text.toString())
        } finally {
            (backend.data.ad("6100000005") as ObjectNode).remove("status_label")
        }
    }

    /** A cell's buttons, bound again: a main action shows after an ad without one, a single highlighted action is the main button. */
    @Test
    fun aReboundCellShowsItsMainActionAlsoWhenItIsTheOnlyAction() {
        // The buttons view is built outside the list, with the list activity as its context, so it
        // can be bound by hand.
        val buttons = AdButtonsView(openList(MyAdsListResponse.Type.Active))
        val main = buttons.findViewById<TextView>(R.id.main_action_button)
        val refresh = AdActions("refresh", label = "Refresh", highlighted = true, isEnabled = true)
        // The first binding is for an ad without actions, the state the next binding must recover
        // from.
        buttons.setButtons(MyAccountAd(id = "1"), null)

        buttons.mainAction = refresh
        // This binding has two actions, with the highlighted refresh set as the main one.
        buttons.setButtons(MyAccountAd(id = "2", actionDetails = listOf(refresh, AdActions("edit", label = "Edit"))), null)
        assertEquals(View.VISIBLE, main.visibility)

        // Refresh as the only action must still appear as the main button, with its label.
        buttons.setButtons(MyAccountAd(id = "3", actionDetails = listOf(refresh)), null)
        assertEquals(listOf(View.VISIBLE, "Refresh"), listOf(main.visibility, main.text.toString()))
    }
}
