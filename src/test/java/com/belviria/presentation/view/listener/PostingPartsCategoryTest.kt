package com.belviria.presentation.view.listener

import android.widget.TextView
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
 * Parts category (J112): picked in the posting's own category field (Parts, then its sub-category), the parts form loads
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

    @Test
    fun aPartsAdPickedInTheCategoryFieldOffersItsSubCategoriesAndIsPosted() {
        RunningApp.backend.data.abFlags.add(TAXONOMY_FLAG)
        val app = RunningApp.start()
        RunningApp.fetchDefinitions(app) { AppProvider.featureFlag.isOn(TAXONOMY_FLAG) }
        val before = RunningApp.backend.postedAds.keys.toSet()
        val (activity, step) = PostingForm.openFromDrawer()
        val categories = step.viewBinding.categorySection
        PostingForm.pick(step.childFragmentManager, categories.getWidget<SelectWidget>(Fields.CATEGORY)!!, "Parts")
        assertEquals(listOf("Car parts"), PostingForm.pick(step.childFragmentManager, categories.getWidget<SelectWidget>("subcategory_id")!!))
        val form = step.formController.formView
        idleUntil { form.getWidget(Fields.SELECTTREE) != null }

        (form.getWidget(Fields.SELECTTREE) as SelectTreeWidget).performClick()
        fun engineRow() = step.childFragmentManager.fragments.filterIsInstance<SelectNavigationFragment>().firstOrNull()?.view
            ?.findViewById<RecyclerView>(R.id.list_elements)?.let { list -> (0 until list.childCount).map { list.getChildAt(it) as TextView } }
            ?.firstOrNull { it.text == "Engine" }
        idleUntil { engineRow() != null }
        engineRow()!!.performClick()
        val sub = form.getWidget(Fields.SUB_CATEGORY) as SelectWidget
        idleUntil { sub.values.isNotEmpty() }
        assertEquals(listOf("Pistons", "Gaskets"), sub.values.map { it.label })
        PostingForm.fillRequired(step)
        PostBottomMenuBinding.bind(step.viewBinding.bottomSheet).nextBtn.performClick()
        idleUntil { activity.supportFragmentManager.fragments.any { it is CarsPostAdSuccessFragment } }

        val posted = RunningApp.backend.postedAds.filterKeys { it !in before }.values.single()
        assertEquals(listOf("163", "engine", "Engine block"), listOf(posted["category_id"], posted[Fields.SELECTTREE], posted["title"]))
    }

    private companion object {
        const val TAXONOMY_FLAG = "CARS-20626"
    }
}
