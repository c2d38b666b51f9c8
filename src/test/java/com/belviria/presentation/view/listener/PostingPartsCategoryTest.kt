package com.belviria.presentation.view.listener

import android.view.ViewGroup
import com.belvibex.verticals.cars.myaccount.listing.views.ads.AccountAdsListActivity
import android.widget.TextView
import org.junit.Assert.assertTrue
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.idleUntil
import belvibex.ds.widgets.select.SelectWidget
import belvibex.ds.widgets.selecttree.SelectNavigationFragment
import belvibex.ds.widgets.selecttree.SelectTreeWidget
import com.belvibex.ds.R
import com.belvibex.verticals.cars.application.RunningApp
import com.belviria.domain.Fields
import com.belviria.presentation.view.post.PostingForm
import com.belviria.presentation.view.post.catalog.CatalogPostFirstStep
import com.belvibex.verticals.cars.post.view.activities.CarsPostAdActivity
import com.belvibex.verticals.base.fragments.postad.success.CarsPostAdSuccessFragment
import com.belvibex.verticals.cars.databinding.PostBottomMenuBinding
import com.common.AppProvider
import com.syletia.laquesis.main.Laquesis
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * Parts category: picked in the posting's own category field (Parts, then its sub-category), the parts form loads
 * its taxonomy from the CDN; the node picked in its tree reloads the sub-categories, and the filled form is posted.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class PostingPartsCategoryTest {

    private val adsBefore = RunningApp.backend.data.ads.toList()

    @After
    fun tearDown() {
        RunningApp.backend.data.ads.retainAll(adsBefore)
        if (RunningApp.backend.data.abFlags.remove(TAXONOMY_FLAG)) {
            RunningApp.fetchDefinitions(ApplicationProvider.getApplicationContext()) { !AppProvider.featureFlag.isOn(TAXONOMY_FLAG) }
        }
        Laquesis.instance = null
    }

    /** The parts form from the drawer (Parts, then Car parts), its taxonomy loaded. */
    private fun partsForm(): Pair<CarsPostAdActivity, CatalogPostFirstStep> {
        RunningApp.backend.data.abFlags.add(TAXONOMY_FLAG)
        val app = RunningApp.start()
        RunningApp.fetchDefinitions(app) { AppProvider.featureFlag.isOn(TAXONOMY_FLAG) }
        val (activity, step) = PostingForm.openFromDrawer()
        val categories = step.viewBinding.categorySection
        PostingForm.pick(step.childFragmentManager, categories.getWidget<SelectWidget>(Fields.CATEGORY)!!, "Parts")
        assertEquals(listOf("Car parts"), PostingForm.pick(step.childFragmentManager, categories.getWidget<SelectWidget>("subcategory_id")!!))
        idleUntil { step.formController.formView.getWidget(Fields.SELECTTREE) != null }
        return activity to step
    }

    /** The rows of the tree's level shown last. */
    private fun rows(step: CatalogPostFirstStep) = step.childFragmentManager.fragments.filterIsInstance<SelectNavigationFragment>().lastOrNull()?.view
        ?.findViewById<RecyclerView>(R.id.list_elements)?.let { list -> (0 until list.childCount).map { list.getChildAt(it) as TextView } }.orEmpty()

    /**
     * The part is posted with its price, the currency and the sub-category picked; its edit form, opened
     * from my ads, names the sub-category as the ad's page does.
     */
    @Test
    fun aPartsAdPickedInTheCategoryFieldOffersItsSubCategoriesAndIsPosted() {
        val (activity, step) = partsForm()
        val before = RunningApp.backend.postedAds.keys.toSet()
        val form = step.formController.formView

        (form.getWidget(Fields.SELECTTREE) as SelectTreeWidget).performClick()
        idleUntil { rows(step).any { it.text == "Engine" } }
        rows(step).first { it.text == "Engine" }.performClick()
        val sub = form.getWidget(Fields.SUB_CATEGORY) as SelectWidget
        idleUntil { sub.values.isNotEmpty() }
        assertEquals(listOf("Pistons", "Gaskets"), sub.values.map { it.label })
        PostingForm.pick(step.childFragmentManager, sub, "Gaskets")
        PostingForm.fillRequired(step, mapOf(Fields.CURRENCY to "EUR"))
        PostBottomMenuBinding.bind(step.viewBinding.bottomSheet).nextBtn.performClick()
        idleUntil { activity.supportFragmentManager.fragments.any { it is CarsPostAdSuccessFragment } }

        val posted = RunningApp.backend.postedAds.filterKeys { it !in before }.values.single()
        assertEquals(listOf("163", "engine", "Engine block", "45900", "EUR"),
            listOf(posted["category_id"], posted[Fields.SELECTTREE], posted["title"], posted[Fields.PRICE], posted[Fields.CURRENCY]))

        val edit = PostingForm.editFirstAd(PostingForm.openMyPostedAds())
        val value = edit.formController.formView.getWidget(Fields.SUB_CATEGORY)!!.getView().findViewById<TextView>(R.id.valueTv)
        idleUntil { value.text.isNotEmpty() }
        assertEquals("Gaskets", value.text.toString())
    }

    /** Posts a part of the brakes' node [part] (its required fields filled) and opens my ads, its cell laid out first. */
    private fun postBrakesPart(part: String): AccountAdsListActivity {
        val (activity, step) = partsForm()
        (step.formController.formView.getWidget(Fields.SELECTTREE) as SelectTreeWidget).performClick()
        idleUntil { rows(step).any { it.text == "Brakes" } }
        rows(step).first { it.text == "Brakes" }.performClick()
        idleUntil { rows(step).any { it.text == part } }
        rows(step).first { it.text == part }.performClick()
        PostingForm.fillRequired(step)
        PostBottomMenuBinding.bind(step.viewBinding.bottomSheet).nextBtn.performClick()
        idleUntil { activity.supportFragmentManager.fragments.any { it is CarsPostAdSuccessFragment } }

        return PostingForm.openMyPostedAds()
    }

    /** A posted part's page, opened from my ads, names its part category as the taxonomy's node does. */
    @Test
    fun aPostedPartsPageNamesItsPartCategory() {
        val ads = postBrakesPart("Brake pads")
        val list = ads.findViewById<RecyclerView>(pl.otomoto.R.id.recyclerView)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val page = PostingForm.startedFrom(ads)
        fun params() = page.findViewById<ViewGroup>(pl.otomoto.R.id.ad_params)?.let { p -> (0 until p.childCount).map { (p.getChildAt(it) as TextView).text.toString() } }.orEmpty()
        idleUntil { params().isNotEmpty() }
        assertTrue(params().toString(), "Part category: Brake pads" in params())
    }

    /** A posted part's edit form, opened from my ads' more actions, shows its part category with its path, as the posting form does. */
    @Test
    fun aPostedPartsEditFormShowsItsPartCategory() {
        val step = PostingForm.editFirstAd(postBrakesPart("Brake discs"))
        idleUntil { step.presenter.valuesHolder.hasValue(Fields.SELECTTREE) }
        val tree = step.formController.formView.getWidget(Fields.SELECTTREE)!!.getView()
        assertEquals(listOf("Brake discs", "Brakes > Brake discs"),
            listOf(R.id.selected_value_view, R.id.breadcrumb_view).map { tree.findViewById<TextView>(it).text.toString() })
    }

    /** The edit form's part category row is laid out as the posting form's, its value line as tall as its title. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun aPostedPartsEditFormLaysOutItsCategoryRowAsThePostingFormDoes() {
        val step = PostingForm.editFirstAd(postBrakesPart("Brake pads"))
        val tree = step.formController.formView.getWidget(Fields.SELECTTREE)!!.getView()
        val value = tree.findViewById<TextView>(R.id.selected_value_view)
        idleUntil { value.text == "Brake pads" && value.animation?.hasEnded() != false && !tree.isLayoutRequested }
        assertEquals(tree.findViewById<TextView>(R.id.title_view).height, value.height)
    }

    /** A node with children opens its own level of the tree, its children's rows. */
    @Test
    fun aNodeWithChildrenOpensItsLevelOfTheTree() {
        val (_, step) = partsForm()
        (step.formController.formView.getWidget(Fields.SELECTTREE) as SelectTreeWidget).performClick()
        idleUntil { rows(step).any { it.text == "Brakes" } }
        assertEquals(listOf("Engine", "Brakes"), rows(step).map { it.text.toString() })

        rows(step).first { it.text == "Brakes" }.performClick()
        idleUntil { rows(step).any { it.text == "Brake discs" } }
        assertEquals(listOf("Brake discs", "Brake pads"), rows(step).map { it.text.toString() })
    }

    private companion object {
        const val TAXONOMY_FLAG = "CARS-20626"
    }
}
