package com.belvibex.verticals.cars.post.view.activities

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belvibex.verticals.base.data.ad.Ad
import com.belvibex.infrastructure.search.db.LastSearchDatabase
import kotlinx.coroutines.runBlocking
import com.belvibex.verticals.base.data.net.responses.MyAdsListResponse
import com.belvibex.verticals.cars.application.CarsApplication
import com.belvibex.verticals.cars.listing.paging.PagingAdapter
import com.belvibex.verticals.cars.myaccount.listing.api.responses.MyAccountAd
import com.belvibex.verticals.cars.myaccount.listing.views.ads.AccountAdsListActivity
import com.prirotro.SearchResultsActivity
import com.prirotro.SearchResultsListingFragment
import com.squareup.picasso.Picasso
import com.syletia.laquesis.main.Laquesis
import org.robolectric.android.controller.ActivityController
import androidx.test.core.app.ApplicationProvider
import backend.idleUntil
import com.belviria.domain.Fields
import com.belviria.domain.SingleValue
import com.belviria.presentation.navigation.PostActivityNavigation
import com.belviria.presentation.view.edit.EditFirstStep
import com.belviria.presentation.view.post.AbsPostingActivity
import com.belviria.presentation.view.post.catalog.CatalogPostFirstStep
import com.belvibex.verticals.cars.application.RunningApp
import belvibex.ds.widgets.select.SelectWidget
import com.belvibex.verticals.base.fragments.myaccount.dialogs.LimitReachedDialogFragment
import com.belvibex.verticals.base.fragments.postad.success.CarsPostAdSuccessFragment
import com.belvibex.verticals.cars.databinding.PostBottomMenuBinding
import com.belviria.presentation.view.post.PostingSecondStep
import com.fasterxml.jackson.databind.node.ObjectNode
import com.belvibex.verticals.cars.startup.view.activities.SplashActivity
import com.daltatix.legacy.HomepageActivity
import com.google.android.material.navigation.NavigationView
import pl.otomoto.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * Posting a new car ad in the real app graph: the post screen opens the vehicle-data step, which
 * loads the category's first form step and draws its fields.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class CarsPostAdActivityTest {

    private val adsBefore = RunningApp.backend.data.ads.toList()
    private var results: ActivityController<SearchResultsActivity>? = null

    @After
    fun allowPosting() {
        (RunningApp.backend.data.user as ObjectNode).put("allow_posting", true)
        // The ads posted here leave the data again: the other tests of this JVM count the user's ads.
        RunningApp.backend.data.ads.retainAll(adsBefore)
        results?.pause()?.stop()?.destroy()
        // The results screen kept its search as the last one; the other tests of this JVM start with none.
        if (results != null) runBlocking { LastSearchDatabase.getInstance(ApplicationProvider.getApplicationContext()).lastSearchAppliedFilterDao().deleteAllFilter() }
        shadowOf(Looper.getMainLooper()).idle()
        Laquesis.instance = null
    }

    /** Opens posting from the started app's drawer, picks cars and a make and presses next on both pages (or draft on the first). */
    private fun postACar(makeKey: String? = "audi", draft: Boolean = false): CarsPostAdActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var home: Intent? = null
        idleUntil { shadowOf(splash).nextStartedActivity?.also { home = it } != null }
        val drawer = Robolectric.buildActivity(HomepageActivity::class.java, home).setup().get()
        drawer.findViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(R.id.nav_post_ad, 0)
        val activity = Robolectric.buildActivity(CarsPostAdActivity::class.java, shadowOf(drawer).nextStartedActivity).setup().get()
        val first = activity.supportFragmentManager.fragments.filterIsInstance<CatalogPostFirstStep>().single()
        val category = first.viewBinding.categorySection.getWidget<SelectWidget>(Fields.CATEGORY)!!
        category.setSelectedValue(category.values.single { it.value == "29" })
        val form = first.formController.formView
        idleUntil { (form.getWidget(Fields.MAKE) as? SelectWidget)?.values.orEmpty().isNotEmpty() }
        val make = form.getWidget(Fields.MAKE) as SelectWidget
        makeKey?.let { key -> make.setSelectedValue(make.values.single { it.value == key }) }
        val menu = PostBottomMenuBinding.bind(first.viewBinding.bottomSheet)
        if (draft) return activity.also { menu.draftBtn.performClick() }
        val next = menu.nextBtn
        next.performClick()
        idleUntil { first.childFragmentManager.fragments.any { it is PostingSecondStep } }
        next.performClick()
        return activity
    }

    @Test
    fun aFilledCarFormIsPostedAndThanked() {
        RunningApp.start()
        val before = RunningApp.backend.postedAds.keys.toSet()
        val activity = postACar()
        idleUntil { activity.supportFragmentManager.fragments.any { it is CarsPostAdSuccessFragment } }

        val posted = RunningApp.backend.postedAds.filterKeys { it !in before }.values.single()
        assertEquals("audi", posted["make"])
        assertEquals("29", posted["category_id"])
        assertNotNull(activity.supportFragmentManager.fragments.filterIsInstance<CarsPostAdSuccessFragment>().single().view)
    }

    /** The user's ads of one status as my ads lists them. */
    private fun myAds(type: MyAdsListResponse.Type): List<String> {
        runCatching { Picasso.setSingletonInstance(Picasso.Builder(ApplicationProvider.getApplicationContext()).build()) }
        val intent = Intent(ApplicationProvider.getApplicationContext(), AccountAdsListActivity::class.java).putExtra(AccountAdsListActivity.ARG_TYPE, type)
        val list = Robolectric.buildActivity(AccountAdsListActivity::class.java, intent).setup().get().findViewById<RecyclerView>(R.id.recyclerView)
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        return (list.adapter as PagingAdapter<*>).currentList!!.snapshot().filterIsInstance<MyAccountAd>().map { it.title }
    }

    /** J115's draft: the menu's draft button sends the form as a draft; the thank-you page and my ads' drafts show it. */
    @Test
    fun aDraftIsSavedThankedAsADraftAndListedWithTheDrafts() {
        RunningApp.start()
        val activity = postACar(draft = true)
        idleUntil { activity.supportFragmentManager.fragments.any { it is CarsPostAdSuccessFragment } }

        val draft = RunningApp.backend.data.ads.single { it !in adsBefore }
        assertEquals("draft", draft.path("status").asText())
        val success = activity.supportFragmentManager.fragments.filterIsInstance<CarsPostAdSuccessFragment>().single()
        assertEquals(activity.getString(R.string.cp_activate_your_draft),
            success.requireView().findViewById<TextView>(R.id.fragment_cars_post_ad_success_top_message).text.toString())
        assertEquals(listOf(draft.path("title").asText()), myAds(MyAdsListResponse.Type.Draft))
    }

    /** A posted ad is kept: the results of its category and the user's active ads list it. */
    @Test
    fun aPostedCarShowsInTheResultsAndInMyAds() {
        RunningApp.start()
        val activity = postACar()
        idleUntil { activity.supportFragmentManager.fragments.any { it is CarsPostAdSuccessFragment } }
        val title = RunningApp.backend.data.ads.single { it !in adsBefore }.path("title").asText()

        ApplicationProvider.getApplicationContext<CarsApplication>().appComponent.paramFieldsController().category.setValue("29")
        results = Robolectric.buildActivity(SearchResultsActivity::class.java).setup()
        val listing = results!!.get().supportFragmentManager.findFragmentByTag(SearchResultsActivity.FRAGMENT_TAG) as SearchResultsListingFragment
        val recycler = listing.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        fun ads() = (recycler.adapter as? PagingAdapter<*>)?.currentList?.snapshot().orEmpty().filterIsInstance<Ad>()
        idleUntil { ads().isNotEmpty() }
        assertTrue(title in ads().map { it.title })
        assertTrue(title in myAds(MyAdsListResponse.Type.Active))
    }

    @Test
    fun aCarWithoutMakeOrTitleIsRefusedWithTheFieldError() {
        RunningApp.start()
        val before = RunningApp.backend.postedAds.size
        postACar(makeKey = null)
        idleUntil { ShadowToast.getTextOfLatestToast() != null }

        assertEquals("Enter a title", ShadowToast.getTextOfLatestToast())
        assertEquals(before, RunningApp.backend.postedAds.size)
    }

    @Test
    fun postingOverTheAdLimitOffersToLiftIt() {
        RunningApp.start()
        (RunningApp.backend.data.user as ObjectNode).put("allow_posting", false)
        val activity = postACar()
        idleUntil { activity.supportFragmentManager.findFragmentByTag("limitReached") != null }

        val dialog = activity.supportFragmentManager.findFragmentByTag("limitReached") as LimitReachedDialogFragment
        assertEquals("https://localhost/account/limit", dialog.requireArguments().getString("positiveUrl"))
        assertTrue(dialog.dialog!!.isShowing)
    }

    @Test
    fun newCarAdOpensTheVehicleDataStepWithItsForm() {
        RunningApp.start()
        val intent = Intent(ApplicationProvider.getApplicationContext(), CarsPostAdActivity::class.java)
            .putExtra(AbsPostingActivity.CAT_ID, "29")
        val activity = Robolectric.buildActivity(CarsPostAdActivity::class.java, intent).setup().get()
        val step = activity.supportFragmentManager.fragments.filterIsInstance<CatalogPostFirstStep>().single()

        idleUntil { step.formController.formView.getWidget(Fields.MAKE) != null }

        assertNotNull(step.formController.formView.getWidget(Fields.MAKE))
        assertFalse(step.viewBinding.errorLayout.isShown)
    }

    @Test
    fun pickingAMakeOffersThatMakesModels() {
        RunningApp.start()
        val intent = Intent(ApplicationProvider.getApplicationContext(), CarsPostAdActivity::class.java)
            .putExtra(AbsPostingActivity.CAT_ID, "29")
        val activity = Robolectric.buildActivity(CarsPostAdActivity::class.java, intent).setup().get()
        val form = activity.supportFragmentManager.fragments.filterIsInstance<CatalogPostFirstStep>().single().formController.formView
        idleUntil { (form.getWidget(Fields.MAKE) as? SelectWidget)?.values.orEmpty().isNotEmpty() }
        val make = form.getWidget(Fields.MAKE) as SelectWidget

        make.setSelectedValue(make.values.single { it.value == "audi" })
        idleUntil { (form.getWidget(Fields.MODEL) as SelectWidget).values.isNotEmpty() }

        assertEquals(listOf("A4", "Q5"), (form.getWidget(Fields.MODEL) as SelectWidget).values.map { it.label })
    }

    @Test
    fun editingAnAdFillsItsFormAndLocksTheVehicleFields() {
        RunningApp.start()
        val activity = RunningApp.openStarted { PostActivityNavigation(it).startForEdit("/i2/account/ad/6100000005/edit", "6100000005") }
        val step = (activity as CarsPostAdActivity).supportFragmentManager.fragments.filterIsInstance<EditFirstStep>().single()
        idleUntil { step.presenter.valuesHolder.hasValue(Fields.TITLE) }

        assertEquals("Ford Focus 1.5 EcoBoost", (step.presenter.valuesHolder.getValue(Fields.TITLE) as SingleValue).value.key)
        assertFalse(step.formController.formView.getWidget(Fields.MAKE)!!.getView().isEnabled)
    }
}
