/*
 * Builds a real activity under Robolectric and puts a single sub-category select into a form. It
 * hands that form's controller, a ValuesViewModel over the in-memory taxonomy and Unconfined
 * dispatchers to PostingPartsSelectionListener. The listener is then called twice with the same
 * parts value, first as VALID and then as PRISTINE, and the select's labels are read back after
 * each call with no waiting.
 */
package com.belviria.presentation.view.listener

import androidx.fragment.app.FragmentActivity
import belvibex.ds.CollapsibleSection
import belvibex.ds.form.FormView
import belvibex.ds.widgets.Widget
import belvibex.ds.widgets.select.SelectWidgetFactory
import com.belvibex.ds.R
import com.belviria.domain.Fields
import com.belviria.domain.MultiValue
import com.belviria.domain.SingleValue
import com.belviria.domain.Value
import com.belviria.domain.ValuesRepository
import com.belviria.domain.entities.PostCategory
import com.belviria.presentation.viewmodel.ValuesViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Parts category: picking a parts category node reloads the sub-categories under it; clearing it offers the top ones. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PostingPartsSelectionListenerTest {

    /** The parts taxonomy: the top sub-categories, or those under the chosen node. */
    private val taxonomy = object : ValuesRepository {
        // Only a parent keyed "engine" narrows the list; a null parent or any other key gets the
        // two top entries.
        override suspend fun getValues(criteria: ValuesRepository.Criteria) = MultiValue(
            if (criteria.parent?.value?.key == "engine") listOf(Value.Entry("Pistons", "pistons"))
            else listOf(Value.Entry("Engine", "engine"), Value.Entry("Brakes", "brakes"))
        )
    }

    @Test
    fun pickingAPartsCategoryReloadsItsSubCategories() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        // The theme goes on before setup so the views inflated while the activity is created
        // resolve against it.
        controller.get().setTheme(R.style.Theme_AppCompat_Light)
        val activity = controller.setup().get()
        val sub = SelectWidgetFactory.build(activity, Fields.SUB_CATEGORY, false, fm = activity.supportFragmentManager)
        val form = FormView(activity).apply { addSection(1, CollapsibleSection(activity).apply { addWidget(sub) }) }
        // The scope and the dispatcher are both Unconfined, so the load can finish inside each
        // listener call and the assertions below read its result at once.
        val listener = PostingPartsSelectionListener(FormView.FormController(form), ValuesViewModel(taxonomy),
            CoroutineScope(Dispatchers.Unconfined), Dispatchers.Unconfined)

        // VALID with "engine" sends that key as the parent, so the taxonomy answers with its one
        // child.
        listener.onPartsCategoryFieldSelected(PostCategory.Ids.PARTS.value, SingleValue.create("engine"), Widget.State.VALID)
        assertEquals(listOf("Pistons"), sub.values.map { it.label })

        // Same value, but the PRISTINE state makes the listener load the top sub-categories
        // instead of the children of "engine".
        listener.onPartsCategoryFieldSelected(PostCategory.Ids.PARTS.value, SingleValue.create("engine"), Widget.State.PRISTINE)
        assertEquals(listOf("Engine", "Brakes"), sub.values.map { it.label })
    }
}
