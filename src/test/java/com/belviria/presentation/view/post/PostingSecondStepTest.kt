package com.belviria.presentation.view.post

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backend.idleUntil
import belvibex.ds.form.FormView
import com.belvibex.verticals.cars.application.RunningApp
import com.belvibex.verticals.cars.databinding.PostBottomMenuBinding
import com.belvibex.verticals.cars.post.view.activities.CarsPostAdActivity
import com.belviria.domain.Fields
import com.belviria.domain.SectionId
import com.belviria.presentation.view.form.NewPageSection
import com.belviria.presentation.view.form.SectionFragment
import com.belviria.presentation.view.post.catalog.CatalogPostFirstStep
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** Further sections (J108): next opens the car form's second page, whose sections open on their own pages. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class PostingSecondStepTest {

    @Test
    fun theEquipmentSectionOpensOnItsOwnPageWithItsBannerAndBackReturns() {
        RunningApp.start()
        val intent = Intent(ApplicationProvider.getApplicationContext(), CarsPostAdActivity::class.java).putExtra(AbsPostingActivity.CAT_ID, "29")
        val activity = Robolectric.buildActivity(CarsPostAdActivity::class.java, intent).setup().get()
        val first = activity.supportFragmentManager.fragments.filterIsInstance<CatalogPostFirstStep>().single()
        idleUntil { first.formController.formView.getWidget(Fields.MAKE) != null }
        PostingForm.fillRequired(first)

        PostBottomMenuBinding.bind(first.viewBinding.bottomSheet).nextBtn.performClick()
        idleUntil { first.childFragmentManager.fragments.any { it is PostingSecondStep } }
        val page = first.childFragmentManager.fragments.filterIsInstance<PostingSecondStep>().single()
        val sections = page.viewBinding.formContainer.getChildAt(0) as FormView
        (sections.getSection(SectionId.AdditionalEquipment.value) as NewPageSection).getView().performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val section = activity.supportFragmentManager.fragments.last() as SectionFragment
        assertEquals(SectionId.AdditionalEquipment.value, section.sectionIdValue)
        assertTrue(section.viewBinding.bannerInfo.isShown)
        assertEquals(PostingPageStep.TWO.value, first.currentPage)

        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.supportFragmentManager.fragments.last() is SectionFragment)
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PostingPageStep.ONE.value, first.currentPage)
    }
}
