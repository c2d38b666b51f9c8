package com.belvibex.verticals.cars.post.view.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import belvibex.ds.widgets.checkbox.CheckboxWidget
import belvibex.ds.form.FormView
import belvibex.ds.form.WidgetEntry
import belvibex.ds.widgets.freetext.FreeTextWidget
import com.common.AppProvider
import java.time.Duration
import androidx.recyclerview.widget.RecyclerView
import com.belvibex.verticals.base.data.ad.Ad
import com.belvibex.infrastructure.search.db.LastSearchDatabase
import kotlinx.coroutines.runBlocking
import com.belvibex.verticals.base.data.net.responses.MyAdsListResponse
import com.belvibex.verticals.cars.application.CarsApplication
import com.belvibex.verticals.cars.listing.paging.PagingAdapter
import com.belvibex.verticals.cars.myaccount.listing.api.responses.MyAccountAd
import com.prirotro.SearchResultsActivity
import com.prirotro.SearchResultsListingFragment
import com.syletia.laquesis.main.Laquesis
import org.robolectric.android.controller.ActivityController
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.belvibex.verticals.base.activities.web.PaymentWebViewActivity
import backend.idleUntil
import com.belviria.domain.Fields
import com.belviria.domain.SingleValue
import com.belviria.presentation.view.post.AbsPostingActivity
import com.belviria.presentation.view.post.catalog.CatalogPostFirstStep
import com.belvibex.verticals.cars.application.RunningApp
import belvibex.ds.widgets.select.SelectWidget
import com.belvibex.verticals.base.fragments.myaccount.dialogs.LimitReachedDialogFragment
import com.belvibex.verticals.base.fragments.postad.success.CarsPostAdSuccessFragment
import com.belvibex.verticals.cars.databinding.PostBottomMenuBinding
import com.belviria.presentation.view.post.PostingForm
import com.belviria.presentation.view.post.PostingSecondStep
import com.fasterxml.jackson.databind.node.ObjectNode
import pl.otomoto.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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

    private fun pickCategory(first: CatalogPostFirstStep, label: String) {
        PostingForm.pick(first.childFragmentManager, first.viewBinding.categorySection.getWidget<SelectWidget>(Fields.CATEGORY)!!, label)
        idleUntil { first.formController.formView.getWidget(Fields.PRICE) != null }
    }

    private fun menu(first: CatalogPostFirstStep) = PostBottomMenuBinding.bind(first.viewBinding.bottomSheet)

    /** Posts a car from the drawer: its required fields filled (then [fill]'s), next on both pages (or draft with a year and make only). */
    private fun postACar(draft: Boolean = false, fill: (FormView) -> Unit = {}): Pair<CarsPostAdActivity, Map<String, List<String>>> {
        val (activity, first) = PostingForm.openFromDrawer()
        pickCategory(first, "Cars")
        val form = first.formController.formView
        if (draft) {
            PostingForm.pick(first.childFragmentManager, form.getWidget(Fields.YEAR) as SelectWidget)
            idleUntil { !(form.getWidget(Fields.MAKE) as SelectWidget).readOnly }
            PostingForm.pick(first.childFragmentManager, form.getWidget(Fields.MAKE) as SelectWidget, "Audi")
            menu(first).draftBtn.performClick()
            return activity to emptyMap()
        }
        val offered = PostingForm.fillRequired(first, mapOf(Fields.MAKE to "Audi", Fields.GEARBOX to "Automatic"))
        // Once typing pauses, the price's posting fee shows under it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val tip = form.getWidget(Fields.PRICE)!!.getView().findViewById<TextView>(R.id.tipLabel)
        idleUntil { tip.isShown }
        assertEquals(activity.getString(R.string.posting_warning_message_android_surcharge, "99", "30000"), tip.text.toString())
        fill(form)
        PostingForm.send(first)
        return activity to offered
    }

    /** Each required field offers its choices; the filled form is posted, its price as a number, and thanked. */
    @Test
    fun aFilledCarFormIsPostedAndThanked() {
        RunningApp.start()
        val before = RunningApp.backend.postedAds.keys.toSet()
        val (activity, offered) = postACar()
        idleUntil { activity.supportFragmentManager.fragments.any { it is CarsPostAdSuccessFragment } }

        assertEquals((2024 downTo 2009).map { it.toString() }, offered[Fields.YEAR])
        assertEquals(listOf("No", "Yes"), offered[Fields.IMPORTED])
        assertEquals(listOf("3", "4", "5"), offered[Fields.DOOR_COUNT])
        assertEquals(listOf("Manual", "Automatic"), offered[Fields.GEARBOX])
        val posted = RunningApp.backend.postedAds.filterKeys { it !in before }.values.single()
        assertEquals(listOf("audi", "29", "automatic", "45900", "26"), listOf(posted["make"], posted["category_id"], posted["gearbox"], posted["price"], posted["city_id"]))
        assertNotNull(activity.supportFragmentManager.fragments.filterIsInstance<CarsPostAdSuccessFragment>().single().view)
    }

    /** A motorcycle's price, shown grouped in its field, is posted as a plain number, with its place, contact, title and typed mileage (page two). */
    @Test
    fun aMotorcycleIsPostedWithItsGroupedPriceAsANumber() {
        RunningApp.start()
        val before = RunningApp.backend.postedAds.keys.toSet()
        val (activity, first) = PostingForm.openFromDrawer()
        pickCategory(first, "Motorcycles")
        val form = first.formController.formView
        // The year, the one field open at first, opens the make.
        PostingForm.pick(first.childFragmentManager, form.getWidget(Fields.YEAR) as SelectWidget, "2019")
        idleUntil { !(form.getWidget(Fields.MAKE) as SelectWidget).readOnly }
        PostingForm.fillRequired(first)
        assertEquals("45 900", (form.getWidget(Fields.PRICE) as FreeTextWidget).text)
        menu(first).nextBtn.performClick()
        idleUntil { first.childFragmentManager.fragments.any { it is PostingSecondStep } }
        val second = first.childFragmentManager.fragments.filterIsInstance<PostingSecondStep>().single()
        val page = second.viewBinding.formContainer.getChildAt(0) as FormView
        page.getWidget(Fields.TITLE)!!.setValue(WidgetEntry(value = "Honda CBR 600RR"))
        (page.getWidget(Fields.MILEAGE) as FreeTextWidget).setValue(WidgetEntry(value = "12000"))
        menu(first).nextBtn.performClick()
        idleUntil { activity.supportFragmentManager.fragments.any { it is CarsPostAdSuccessFragment } }

        val posted = RunningApp.backend.postedAds.filterKeys { it !in before }.values.single()
        assertEquals(listOf("65", "45900", "26", "600100200", "seller@example.com", "Honda CBR 600RR", "12000"),
            listOf(posted["category_id"], posted["price"], posted["city_id"], posted["phone"], posted["email"], posted["title"], posted["mileage"]))
    }

    /** Next on a form with an empty required field stays on the page; the field and the card above the form say why. */
    @Test
    fun anEmptyRequiredFieldStopsTheFormWithItsMessage() {
        RunningApp.start()
        val (_, first) = PostingForm.openFromDrawer()
        pickCategory(first, "Cars")

        menu(first).nextBtn.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(first.childFragmentManager.fragments.any { it is PostingSecondStep })
        assertEquals("This field is required", PostingForm.errorOf(first.formController.formView.getWidget(Fields.YEAR)!!))
        assertEquals(listOf("Fill in all the mandatory fields"), texts(first.viewBinding.errorsCard))
        // A row's title and error stand apart; a checkbox row's label has its width.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val year = first.formController.formView.getWidget(Fields.YEAR)!!.getView()
        assertTrue(year.findViewById<View>(com.belvibex.ds.R.id.errorLabel).top >= year.findViewById<View>(com.belvibex.ds.R.id.titleTv).bottom)
        assertTrue(first.formController.formView.getWidget(Fields.DAMAGED)!!.getView().findViewById<View>(com.belvibex.ds.R.id.labelTv).width > 0)
    }

    /** The required price, filled and then emptied, stops Next with its own message. */
    @Test
    fun anEmptiedRequiredPriceStopsTheFormWithItsMessage() {
        RunningApp.start()
        val (_, first) = PostingForm.openFromDrawer()
        pickCategory(first, "Cars")
        PostingForm.fillRequired(first)
        first.formController.formView.getWidget(Fields.PRICE)!!.setValue(WidgetEntry(value = ""))

        menu(first).nextBtn.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(first.childFragmentManager.fragments.any { it is PostingSecondStep })
        assertEquals("This field is required", PostingForm.errorOf(first.formController.formView.getWidget(Fields.PRICE)!!))
    }

    /** A draft skips the form's check; the backend's refusal shows in the card above the form. */
    @Test
    fun aDraftTheBackendRefusesShowsItsErrorAboveTheForm() {
        RunningApp.start()
        val before = RunningApp.backend.postedAds.size
        val (_, first) = PostingForm.openFromDrawer()
        pickCategory(first, "Cars")

        menu(first).draftBtn.performClick()
        idleUntil { first.viewBinding.errorsCard.isShown }

        assertEquals(listOf("Enter a title"), texts(first.viewBinding.errorsCard))
        assertEquals(before, RunningApp.backend.postedAds.size)
    }

    /** Another category draws its own form in place of the first one's; the form sits below the photo strip. */
    @Test
    fun switchingTheCategoryRebuildsTheFormBelowThePhotos() {
        RunningApp.start()
        val (_, first) = PostingForm.openFromDrawer()
        assertFalse(first.viewBinding.errorLayout.isShown)
        pickCategory(first, "Motorcycles")
        val form = first.formController.formView
        assertNull(form.getWidget(Fields.IMPORTED))

        pickCategory(first, "Cars")
        idleUntil { form.getWidget(Fields.IMPORTED) != null }

        assertEquals(1, form.getSections().flatMap { it.getWidgets() }.count { it.id == Fields.PRICE })
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(first.viewBinding.formContainer.top >= first.viewBinding.photoFragmentContainer.bottom)
        assertTrue(form.getWidget(Fields.IMPORTED)!!.getView().height > 0)
    }

    /** With the VIN decoder on, a typed VIN fills the vehicle fields from the year on, each among its choices. */
    @Test
    fun aTypedVinFillsTheVehicleFields() {
        val flags = listOf("cars-19918", "CARS-31741")
        RunningApp.backend.data.abFlags.addAll(flags)
        try {
            RunningApp.fetchDefinitions(RunningApp.start()) { flags.all(AppProvider.featureFlag::isOn) }
            val (_, first) = PostingForm.openFromDrawer()
            pickCategory(first, "Cars")
            // The VIN is typed once the year offers its choices, as the user sees the form; its fill runs from the year to the fuel.
            idleUntil { (first.formController.formView.getWidget(Fields.YEAR) as? SelectWidget)?.values?.isNotEmpty() == true }
            first.formController.formView.getWidget(Fields.VIN)!!.setValue(WidgetEntry(value = "WAUZZZ8K49A123456"))
            val values = first.presenter.valuesHolder
            idleUntil { listOf(Fields.YEAR, Fields.MAKE, Fields.MODEL, Fields.FUEL).all(values::hasValue) }

            assertEquals(listOf("2009", "audi", "a4", "petrol"),
                listOf(Fields.YEAR, Fields.MAKE, Fields.MODEL, Fields.FUEL).map { (values.getValue(it) as SingleValue).value.key })
        } finally {
            RunningApp.backend.data.abFlags.removeAll(flags)
            RunningApp.fetchDefinitions(ApplicationProvider.getApplicationContext()) { flags.none(AppProvider.featureFlag::isOn) }
        }
    }

    private fun texts(card: ViewGroup) = (0 until card.childCount).map { (card.getChildAt(it) as TextView).text.toString() }

    /** The user's ads of one status as my ads lists them. */
    private fun myAds(type: MyAdsListResponse.Type): List<String> {
        val list = PostingForm.openMyAds(type).findViewById<RecyclerView>(R.id.recyclerView)
        // The item count includes the loading row while the page loads, so the wait is for the page's data.
        idleUntil { (list.adapter as? PagingAdapter<*>)?.hasData() == true }
        return (list.adapter as PagingAdapter<*>).currentList!!.snapshot().filterIsInstance<MyAccountAd>().map { it.title }
    }

    /** Saving a draft: the menu's draft button sends the form as a draft; the thank-you page and my ads' drafts show it. */
    @Test
    fun aDraftIsSavedThankedAsADraftAndListedWithTheDrafts() {
        RunningApp.start()
        val (activity) = postACar(draft = true)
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
        val (activity) = postACar()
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

    /**
     * The posted car's page, opened from my ads, labels its parameters as the form does (its VIN and right-hand
     * drive too); its place, its contact's name and its price's flags are none of them, and its edit form gets them back.
     */
    @Test
    fun aPostedCarsPageLabelsItsParametersAsTheForm() {
        RunningApp.start()
        val (activity) = postACar { form ->
            form.getWidget(Fields.VIN)!!.setValue(WidgetEntry(value = "WBA3D31070F123456"))
            form.getWidget(Fields.NAME)!!.setValue(WidgetEntry(value = "Jan Kowalski"))
            listOf(Fields.RHD, Fields.GROSS_NET, Fields.NEGOCIATE).forEach { form.getWidget(it)!!.getView().performClick() }
        }
        idleUntil { activity.supportFragmentManager.fragments.any { it is CarsPostAdSuccessFragment } }
        val ads = PostingForm.openMyPostedAds()
        val list = ads.findViewById<RecyclerView>(R.id.recyclerView)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val page = PostingForm.startedFrom(ads)
        fun params() = page.findViewById<ViewGroup>(R.id.ad_params)?.let { p -> texts(p) }.orEmpty()
        idleUntil { params().isNotEmpty() }
        assertTrue(params().toString(), params().containsAll(listOf("Imported: No", "Engine power: 150", "Doors: 3", "Gearbox: Automatic",
            "VIN: WBA3D31070F123456", "Right-hand drive: Yes")))
        assertTrue(params().toString(), params().none { row -> listOf("location", "person", "gross_net", "negotiate", "Jan").any { row.startsWith(it, ignoreCase = true) } })

        val form = PostingForm.editFirstAd(ads).formController.formView
        idleUntil { (form.getWidget(Fields.VIN) as? FreeTextWidget)?.text?.isNotEmpty() == true }
        assertEquals(listOf("WBA3D31070F123456", "Jan Kowalski"), listOf(Fields.VIN, Fields.NAME).map { (form.getWidget(it) as FreeTextWidget).text })
        assertEquals(listOf(true, true, true), listOf(Fields.RHD, Fields.GROSS_NET, Fields.NEGOCIATE).map { (form.getWidget(it) as CheckboxWidget).getValueState() })
    }

    /**
     * A posted car's edit form, opened from my ads, gives its currency back (EUR here): its changes save with no currency picked again.
     * Within the ad's first day its year is open (another one picked is saved); an ad created two days ago has it locked.
     */
    @Test
    fun aPostedCarsEditFormKeepsItsCurrencyAndSaves() {
        RunningApp.start()
        val (activity) = postACar { form -> form.getWidget(Fields.CURRENCY)!!.setValue(WidgetEntry(value = "EUR", label = "EUR")) }
        idleUntil { activity.supportFragmentManager.fragments.any { it is CarsPostAdSuccessFragment } }
        val adId = RunningApp.backend.data.ads.single { it !in adsBefore }.path("id").asText()
        val posted = RunningApp.backend.postedAds[adId]
        val ads = PostingForm.openMyPostedAds()
        val step = PostingForm.editFirstAd(ads)
        idleUntil { step.presenter.valuesHolder.hasValue(Fields.MAKE) }
        assertEquals(listOf("EUR"), (step.formController.formView.getWidget(Fields.CURRENCY) as SelectWidget).selectedValues.map { it.label })
        val year = step.formController.formView.getWidget(Fields.YEAR) as SelectWidget
        assertFalse("a fresh ad's year is locked", year.readOnly)
        PostingForm.pick(step.childFragmentManager, year, "2019")

        PostingForm.send(step)
        idleUntil { RunningApp.backend.postedAds[adId] !== posted }
        assertEquals(listOf("EUR", "2019"), listOf(Fields.CURRENCY, Fields.YEAR).map { RunningApp.backend.postedAds[adId]!![it] })

        (RunningApp.backend.data.ad(adId) as ObjectNode).put("created_at", java.time.Instant.now().minus(Duration.ofDays(2)).toString())
        val old = PostingForm.editFirstAd(PostingForm.openMyPostedAds())
        idleUntil { old.presenter.valuesHolder.hasValue(Fields.MAKE) }
        assertTrue("an ad of two days has its year open", (old.formController.formView.getWidget(Fields.YEAR) as SelectWidget).readOnly)
    }

    /** With the GraphQL posting flag on, the edit form of a car posted just now has its year, make and model open; after two days they are locked. */
    @Test
    fun withTheGraphQlFlagAFreshCarsEditFormHasItsYearMakeAndModelOpen() {
        RunningApp.start()
        val (activity) = postACar()
        idleUntil { activity.supportFragmentManager.fragments.any { it is CarsPostAdSuccessFragment } }
        val adId = RunningApp.backend.data.ads.single { it !in adsBefore }.path("id").asText()
        PostingForm.withTheGraphQlFlag {
            fun vehicleFieldsOpen() = PostingForm.editFirstAd(PostingForm.openMyPostedAds()).let { step ->
                idleUntil { step.presenter.valuesHolder.hasValue(Fields.MAKE) }
                listOf(Fields.YEAR, Fields.MAKE, Fields.MODEL).map { step.formController.formView.getWidget(it)!!.getView().isEnabled }
            }
            assertEquals(listOf(true, true, true), vehicleFieldsOpen())
            (RunningApp.backend.data.ad(adId) as ObjectNode).put("created_at", java.time.Instant.now().minus(Duration.ofDays(2)).toString())
            assertEquals(listOf(false, false, false), vehicleFieldsOpen())
        }
    }

    /** A fresh car's edit form offers its make's models; another make picked drops the old model and offers its own, saved as picked. */
    @Test
    fun aFreshCarsEditFormOffersTheModelsOfItsMakeAndOfAnotherPicked() {
        RunningApp.start()
        val (activity) = postACar()
        idleUntil { activity.supportFragmentManager.fragments.any { it is CarsPostAdSuccessFragment } }
        val adId = RunningApp.backend.data.ads.single { it !in adsBefore }.path("id").asText()
        val posted = RunningApp.backend.postedAds[adId]
        val step = PostingForm.editFirstAd(PostingForm.openMyPostedAds())
        val form = step.formController.formView
        // The form's fields come with the ad's data, and a field may be built anew for its choices: each is looked up when used.
        fun model() = form.getWidget(Fields.MODEL) as? SelectWidget
        idleUntil { model()?.selectedValues?.isNotEmpty() == true }
        assertEquals(listOf("A4", "Q5"), PostingForm.pick(step.childFragmentManager, model()!!, "Q5"))

        PostingForm.pick(step.childFragmentManager, form.getWidget(Fields.MAKE) as SelectWidget, "BMW")
        assertEquals(emptyList<WidgetEntry>(), model()!!.selectedValues)
        idleUntil { model()?.values?.any { it.label == "X5" } == true }
        assertEquals(listOf("3 Series", "X5"), PostingForm.pick(step.childFragmentManager, model()!!, "X5"))
        PostingForm.send(step)
        idleUntil { RunningApp.backend.postedAds[adId] !== posted }
        assertEquals(listOf("bmw", "x5"), listOf(Fields.MAKE, Fields.MODEL).map { RunningApp.backend.postedAds[adId]!![it] })
    }

    /** With the GraphQL posting flag on, a car posted damaged and negotiable has both boxes ticked in its edit form, and Save sends them as "1". */
    @Test
    fun withTheGraphQlFlagTheEditFormShowsTheAdsTickedBoxesAndSavesThem() {
        val boxes = listOf(Fields.DAMAGED, Fields.NEGOCIATE)
        RunningApp.start()
        val (activity) = postACar { form -> boxes.forEach { form.getWidget(it)!!.getView().performClick() } }
        idleUntil { activity.supportFragmentManager.fragments.any { it is CarsPostAdSuccessFragment } }
        val adId = RunningApp.backend.data.ads.single { it !in adsBefore }.path("id").asText()
        val posted = RunningApp.backend.postedAds[adId]
        PostingForm.withTheGraphQlFlag {
            val step = PostingForm.editFirstAd(PostingForm.openMyPostedAds())
            idleUntil { step.presenter.valuesHolder.hasValue(Fields.MAKE) }
            assertEquals(listOf(true, true), boxes.map { (step.formController.formView.getWidget(it) as CheckboxWidget).getValueState() })

            PostingForm.send(step)
            idleUntil { RunningApp.backend.postedAds[adId] !== posted }
            assertEquals(listOf("1", "1"), boxes.map { RunningApp.backend.postedAds[adId]!![it] })
        }
    }

    @Test
    fun postingOverTheAdLimitOffersToLiftIt() {
        RunningApp.start()
        (RunningApp.backend.data.user as ObjectNode).put("allow_posting", false)
        val (activity) = postACar()
        idleUntil { activity.supportFragmentManager.findFragmentByTag("limitReached") != null }

        val dialog = activity.supportFragmentManager.findFragmentByTag("limitReached") as LimitReachedDialogFragment
        assertEquals("https://localhost/account/limit", dialog.requireArguments().getString("positiveUrl"))
        assertTrue(dialog.dialog!!.isShowing)
    }

    /** The limit dialog, restored with its screen after the app was killed, still opens the page that lifts the limit. */
    @Test
    fun theLimitDialogRestoredWithItsScreenStillOpensThePageThatLiftsTheLimit() {
        RunningApp.start()
        (RunningApp.backend.data.user as ObjectNode).put("allow_posting", false)
        val (activity) = postACar()
        idleUntil { activity.supportFragmentManager.findFragmentByTag("limitReached") != null }
        val state = Bundle()
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(activity, state)

        val restored = Robolectric.buildActivity(CarsPostAdActivity::class.java, activity.intent).setup(state).get()
        val dialog = restored.supportFragmentManager.findFragmentByTag("limitReached") as LimitReachedDialogFragment
        (dialog.dialog as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()

        val opened = shadowOf(restored).nextStartedActivity
        assertEquals(PaymentWebViewActivity::class.java.name, opened.component!!.className)
        assertTrue(opened.getStringExtra(PaymentWebViewActivity.URL)!!.startsWith("https://localhost/account/limit?"))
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
        val step = activity.supportFragmentManager.fragments.filterIsInstance<CatalogPostFirstStep>().single()
        idleUntil { form.getWidget(Fields.YEAR) != null }
        PostingForm.pick(step.childFragmentManager, form.getWidget(Fields.YEAR) as SelectWidget, "2019")
        idleUntil { !(form.getWidget(Fields.MAKE) as SelectWidget).readOnly }

        PostingForm.pick(step.childFragmentManager, form.getWidget(Fields.MAKE) as SelectWidget, "Audi")
        idleUntil { (form.getWidget(Fields.MODEL) as SelectWidget).values.isNotEmpty() }

        assertEquals(listOf("A4", "Q5"), (form.getWidget(Fields.MODEL) as SelectWidget).values.map { it.label })
    }

    /** The user's ads, opened from my ads, show the user as their private seller; the posted car's contact dials the ad's phone. */
    @Test
    fun theUsersAdsOpenedFromMyAdsShowTheUserAsTheirSeller() {
        RunningApp.start()
        val (activity) = postACar()
        idleUntil { activity.supportFragmentManager.fragments.any { it is CarsPostAdSuccessFragment } }
        val ads = PostingForm.openMyAds(MyAdsListResponse.Type.Active)
        val list = ads.findViewById<RecyclerView>(R.id.recyclerView)
        idleUntil { list.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<TextView>(R.id.title)?.text?.isNotEmpty() == true }
        val pages = (0..1).map { position ->
            list.scrollToPosition(position)
            idleUntil { list.findViewHolderForAdapterPosition(position) != null }
            list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            PostingForm.startedFrom(ads)
        }
        for (page in pages) {
            idleUntil { page.findViewById<TextView>(R.id.seller_card_name)?.text?.isNotEmpty() == true }
            assertEquals("Jan Kowalski", page.findViewById<TextView>(R.id.seller_card_name).text.toString())
        }
        // The posted car has the phone its form was sent with; the user's older ad has none, so no contacts section.
        val sections = { page: Activity -> page.findViewById<ViewGroup>(R.id.ad_details_seller_sections_container) }
        assertEquals(listOf(2, 1), pages.map { sections(it).childCount })
        val contacts = sections(pages[0]).getChildAt(0)
        contacts.findViewById<View>(R.id.section_title_container).performClick()
        val phones = contacts.findViewById<RecyclerView>(R.id.seller_contacts_list)
        idleUntil { phones.childCount > 0 }
        phones.getChildAt(0).performClick()
        assertEquals("tel:600100200", shadowOf(pages[0]).nextStartedActivity.data.toString())
    }
}
