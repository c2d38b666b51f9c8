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
import com.belvibex.verticals.cars.post.view.activities.CarsPostAdActivity
import com.belviria.domain.Fields
import com.belviria.domain.SingleValue
import com.belviria.presentation.view.post.catalog.CatalogPostFirstStep
import com.common.AppProvider
import com.syletia.laquesis.main.Laquesis
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** Parts category (J112): posting in a parts category loads its taxonomy from the CDN; the node picked in its tree reloads the sub-categories. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class PostingPartsCategoryTest {

    @After
    fun tearDown() {
        if (RunningApp.backend.data.abFlags.remove(TAXONOMY_FLAG)) {
            RunningApp.fetchDefinitions(ApplicationProvider.getApplicationContext()) { !AppProvider.featureFlag.isOn(TAXONOMY_FLAG) }
        }
        Laquesis.instance = null
    }

    @Test
    fun pickingAPartsCategoryNodeOffersItsSubCategories() {
        RunningApp.backend.data.abFlags.add(TAXONOMY_FLAG)
        val app = RunningApp.start()
        RunningApp.fetchDefinitions(app) { AppProvider.featureFlag.isOn(TAXONOMY_FLAG) }
        val activity = RunningApp.openStarted { CarsPostAdActivity.start(it, "163", "my_account") } as CarsPostAdActivity
        val step = activity.supportFragmentManager.fragments.filterIsInstance<CatalogPostFirstStep>().single()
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
        assertEquals("engine", (step.presenter.valuesHolder.getValue(Fields.SELECTTREE) as SingleValue).value.key)
    }

    private companion object {
        const val TAXONOMY_FLAG = "CARS-20626"
    }
}
