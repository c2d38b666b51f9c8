package com.belvibex.verticals.cars.post.view.activities

import android.content.Intent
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * Posting a new car ad in the real app graph: the post screen opens the vehicle-data step, which
 * loads the category's first form step and draws its fields.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class CarsPostAdActivityTest {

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
