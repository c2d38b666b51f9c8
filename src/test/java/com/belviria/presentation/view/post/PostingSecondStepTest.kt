/*
 * Drives the whole posting flow in the started app: PostingForm opens the new-ad screen from the
 * drawer, Cars is chosen, the required fields are filled and next shows the second page. The
 * second page's additional-equipment row pushes a SectionFragment onto the activity's fragment
 * manager rather than the first step's. The backend's data outlives each test in this JVM, so
 * posted ads are told apart by comparing postedAds keys with a snapshot taken before. Flags added
 * to abFlags are removed, and the definitions fetched again, in a finally block.
 */
package com.belviria.presentation.view.post

import android.os.Looper
import backend.idleUntil
import androidx.test.core.app.ApplicationProvider
import belvibex.ds.form.FormView
import belvibex.ds.form.WidgetEntry
import com.common.AppProvider
import belvibex.ds.widgets.select.SelectWidget
import com.belvibex.verticals.base.fragments.postad.success.CarsPostAdSuccessFragment
import androidx.fragment.app.FragmentActivity
import com.belviria.presentation.view.post.catalog.CatalogPostFirstStep
import com.belvibex.verticals.cars.application.RunningApp
import com.belvibex.verticals.cars.databinding.PostBottomMenuBinding
import com.belviria.domain.Fields
import com.belviria.domain.SectionId
import com.belviria.presentation.view.form.NewPageSection
import com.belviria.presentation.view.form.SectionFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** Further sections: next opens the car form's second page, whose sections open on their own pages. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class PostingSecondStepTest {

    /**
     * Copied when the instance is created, which JUnit does for each test, so the list keeps only
     * the ads that existed before the test ran.
     */
    private val adsBefore = RunningApp.backend.data.ads.toList()

    /** The ad posted here leaves the data again: the other tests of this JVM count the user's ads. */
    @After
    fun dropPostedAds() {
        RunningApp.backend.data.ads.retainAll(adsBefore)
    }

    /**
     * The equipment page lives on the activity's fragment manager, so the wait checks its last
     * fragment; the page-two form is the first child of the second step's container.
     */
    private fun equipmentPage(activity: FragmentActivity, first: CatalogPostFirstStep): SectionFragment {
        val page = first.childFragmentManager.fragments.filterIsInstance<PostingSecondStep>().single()
        val sections = page.viewBinding.formContainer.getChildAt(0) as FormView
        (sections.getSection(SectionId.AdditionalEquipment.value) as NewPageSection).getView().performClick()
        idleUntil { activity.supportFragmentManager.fragments.last() is SectionFragment }
        return activity.supportFragmentManager.fragments.last() as SectionFragment
    }

    /**
     * Each !! fails the call at once when the features section or the widget with that id is
     * missing.
     */
    private fun equipment(page: SectionFragment, id: String) =
        (page.viewBinding.formContainer.getChildAt(0) as FormView).getSection(SectionId.FeaturesSectionId.value)!!.getWidget<SelectWidget>(id)!!

    private fun back(activity: FragmentActivity) {
        activity.onBackPressedDispatcher.onBackPressed()
        // Idling runs the back-stack pop, so the next check sees the page it returns to.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Opens the car form from the drawer and fills it, the VIN first when one is given; Next opens the second page. */
    private fun secondPage(vin: String? = null): Pair<FragmentActivity, CatalogPostFirstStep> {
        val (activity, first) = PostingForm.openFromDrawer()
        PostingForm.pick(first.childFragmentManager, first.viewBinding.categorySection.getWidget<SelectWidget>(Fields.CATEGORY)!!, "Cars")
        // Choosing Cars loads the car fields; a year select with choices shows they are in place.
        idleUntil { (first.formController.formView.getWidget(Fields.YEAR) as? SelectWidget)?.values?.isNotEmpty() == true }
        vin?.let {
            first.formController.formView.getWidget(Fields.VIN)!!.setValue(WidgetEntry(value = it))
            // Waits until decoding has set the fuel, so fillRequired counts the decoded fields as
            // filled and leaves them alone.
            idleUntil { first.presenter.valuesHolder.hasValue(Fields.FUEL) }
        }
        PostingForm.fillRequired(first)
        next(first).performClick()
        idleUntil { first.childFragmentManager.fragments.any { it is PostingSecondStep && it.isResumed } }
        return activity to first
    }

    /**
     * One bottom-sheet button serves both pages: on page one it opens page two, on page two it
     * submits.
     */
    private fun next(first: CatalogPostFirstStep) = PostBottomMenuBinding.bind(first.viewBinding.bottomSheet).nextBtn

    /** Submits from the second page; the ad the stand-in received. */
    private fun submit(activity: FragmentActivity, first: CatalogPostFirstStep, before: Set<String>): Map<String, String?> {
        next(first).performClick()
        idleUntil { activity.supportFragmentManager.fragments.any { it is CarsPostAdSuccessFragment } }
        // single() fails unless exactly one ad key is new since the snapshot.
        return RunningApp.backend.postedAds.filterKeys { it !in before }.values.single()
    }

    /** The equipment row opens the form's further sections on their own page; what is picked there shows again there and is posted. */
    @Test
    fun theEquipmentPageOffersTheEquipmentKeepsItsPicksAndTheyArePosted() {
        RunningApp.start()
        val before = RunningApp.backend.postedAds.keys.toSet()
        val (activity, first) = secondPage()

        val page = equipmentPage(activity, first)
        assertEquals(SectionId.AdditionalEquipment.value, page.sectionIdValue)
        // Nothing was filled from the vehicle data; the page covers the form under it and repeats none of page one's fields.
        assertFalse(page.viewBinding.bannerInfo.isShown)
        assertNotNull(page.requireView().background)
        val form = page.viewBinding.formContainer.getChildAt(0) as FormView
        assertEquals(listOf(null, null), listOf(form.getWidget(Fields.MILEAGE), form.getWidget(Fields.DAMAGED)))
        // The labels come back in the order offered, No then Yes.
        assertEquals(listOf("No", "Yes"), PostingForm.pick(first.childFragmentManager, equipment(page, "abs"), "Yes"))
        PostingForm.pick(first.childFragmentManager, equipment(page, "air_conditioning"), "No")
        // The section page lies over page two; the form's own page does not change.
        assertEquals(PostingPageStep.TWO.value, first.currentPage)
        back(activity)
        assertFalse(activity.supportFragmentManager.fragments.last() is SectionFragment)
        val again = equipmentPage(activity, first)
        // The picks outlive the closed section page: a newly built page shows them again.
        assertEquals(listOf("Yes", "No"), listOf("abs", "air_conditioning").map { equipment(again, it).selectedValues.single().label })

        back(activity)
        // The first back closes the reopened section page, the second returns from page two to
        // page one.
        back(activity)
        assertEquals(PostingPageStep.ONE.value, first.currentPage)
        next(first).performClick()
        idleUntil { first.childFragmentManager.fragments.any { it is PostingSecondStep && it.isResumed } }
        val posted = submit(activity, first, before)
        // Yes is posted as "1" and No as "0".
        assertEquals(listOf("1", "0"), listOf(posted["abs"], posted["air_conditioning"]))
    }

    /** A decoded VIN's equipment (the stand-in's ABS of that car) shows on the equipment page and is posted. */
    @Test
    fun aDecodedVinFillsTheEquipmentPage() {
        val flags = listOf("cars-19918", "CARS-31741")
        RunningApp.backend.data.abFlags.addAll(flags)
        try {
            // The definitions are fetched again until both flags read as on, so the pages built
            // below see them.
            RunningApp.fetchDefinitions(RunningApp.start()) { flags.all(AppProvider.featureFlag::isOn) }
            val before = RunningApp.backend.postedAds.keys.toSet()
            val (activity, first) = secondPage(vin = "WAUZZZ8K49A123456")

            val page = equipmentPage(activity, first)
            // Unlike the first test, the banner shows because values were filled from the decoded
            // VIN.
            assertTrue(page.viewBinding.bannerInfo.isShown)
            assertEquals(listOf("Yes"), equipment(page, "abs").selectedValues.map { it.label })
            assertTrue(equipment(page, "air_conditioning").selectedValues.isEmpty())
            back(activity)
            val posted = submit(activity, first, before)
            // The make comes from the decoded VIN; air_conditioning was never picked, so the
            // posted map holds no value for it.
            assertEquals(listOf("audi", "1", null), listOf(posted["make"], posted["abs"], posted["air_conditioning"]))
        } finally {
            RunningApp.backend.data.abFlags.removeAll(flags)
            // Refetches until neither flag reads as on, so later tests in this JVM start without
            // them.
            RunningApp.fetchDefinitions(ApplicationProvider.getApplicationContext()) { flags.none(AppProvider.featureFlag::isOn) }
        }
    }
}
