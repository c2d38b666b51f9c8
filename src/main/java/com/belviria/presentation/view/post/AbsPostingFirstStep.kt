/*
 * A fragment that runs the first posting page. onCreate takes the activity-scoped view models and
 * reads the category and ad id from the intent extras. onViewCreated builds the form view and its
 * controller, the photo child fragment and the presenter, then either offers category pickers or
 * calls loadForm. loadForm fetches the current form step, hands it to the presenter and, for an
 * existing ad, requests the ad's data and binds it. Next either adds the second page as a child
 * fragment or calls postAd, which turns the presenter's values into postFields; the communication
 * fragment sends them, and onPostAdSuccess reuses them with isDraft and currentPage.
 */
package com.belviria.presentation.view.post

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import com.cyvolin.runtime.state.Status
import com.belvibex.verticals.base.activities.web.PaymentWebViewActivity
import com.belvibex.verticals.base.data.NewAdvertPhoto
import com.belvibex.verticals.base.data.PersonalPostData
import com.belvibex.verticals.base.data.ad.Ad
import com.belvibex.verticals.base.data.fields.ParameterField
import com.belvibex.verticals.base.fragments.myaccount.dialogs.LimitReachedDialogFragment
import com.belvibex.verticals.base.fragments.postad.CarsPostAdCommunicationFragment
import com.belvibex.verticals.base.fragments.postad.success.CarsPostAdSuccessFragment
import com.belvibex.verticals.base.interfaces.PostAdListener
import com.belvibex.verticals.base.utils.util.ToastUtil
import com.belvibex.verticals.base.activities.LocationChooserActivity
import com.belvibex.verticals.base.data.location.LocationResult
import com.dalvivia.ui.activity.LocationActivity
import belvibex.ds.form.WidgetEntry
import com.belvibex.verticals.base.activities.SinglePaneActivity
import com.belvibex.verticals.cars.databinding.PostLayoutBinding
import com.belvibex.verticals.cars.stats.call_tracking.StandsViewModel
import com.belviria.domain.BooleanValue
import com.belviria.domain.Fields
import com.belviria.domain.MultiValue
import com.belviria.domain.SingleValue
import com.belviria.domain.Value
import com.belviria.domain.entities.EngineCapacityFactory
import com.belviria.domain.factories.EnginePowerFactory
import com.belviria.domain.factories.MileageFactory
import com.belviria.domain.factories.VinFactory
import com.belviria.domain.flags.AbsPostingGraphQLFeatureFlags
import com.belviria.domain.flags.IsTaxonomyConditionEngineCapacityFeatureFlag
import com.belviria.domain.flags.IsVinDecoderFeatureFlag
import com.belviria.old.photos.view.PostAdPhotoFragment
import com.belviria.presentation.view.AbsWidgetFactory
import com.belviria.presentation.viewmodel.CategoriesViewModel
import com.belviria.presentation.viewmodel.PostTrackingViewModel
import com.belviria.presentation.viewmodel.PostingUserInfoViewModel
import com.belviria.presentation.viewmodel.PostingViewModel
import com.belviria.presentation.viewmodel.ValuesViewModel
import com.belviria.presentation.viewmodel.WidgetViewModel
import com.belviria.presentation.viewmodel.mappers.WidgetSpecMapper
import belvibex.ds.form.FormView
import belvibex.ds.widgets.Widget
import belvibex.ds.widgets.select.SelectWidget
import belvibex.ds.widgets.select.SelectWidgetFactory
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * The first page of posting or editing an ad: the category's form (drawn by the presenter with the
 * widgets of the factory), the photo strip and the bottom menu. The category and ad come from the
 * activity's extras; an ad's values are loaded and bound once the form is drawn.
 */
abstract class AbsPostingFirstStep<W : AbsWidgetFactory, P : PostPresenter<W>> : Fragment(), PostAdListener {

    /**
     * Filled in onAttach before super.onAttach, so it is ready when onCreate builds the
     * ViewModelProvider from it.
     */
    @Inject lateinit var factory: ViewModelProvider.Factory
    @Inject lateinit var widgetSpecMapper: WidgetSpecMapper
    @Inject lateinit var engineCapacityFactory: EngineCapacityFactory
    @Inject lateinit var enginePowerFactory: EnginePowerFactory
    @Inject lateinit var mileageFactory: MileageFactory
    @Inject lateinit var vinFactory: VinFactory
    @Inject lateinit var isVinDecoderFeatureFlag: IsVinDecoderFeatureFlag
    @Inject lateinit var isTaxonomyConditionEngineCapacityFF: IsTaxonomyConditionEngineCapacityFeatureFlag
    @Inject lateinit var postingGraphQLFF: AbsPostingGraphQLFeatureFlags

    /**
     * Assigned in onCreate; reading any of these earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var trackingVm: PostTrackingViewModel
    lateinit var postingVm: PostingViewModel
    lateinit var valuesVm: ValuesViewModel
    lateinit var standsVm: StandsViewModel
    lateinit var postingUserInfoVm: PostingUserInfoViewModel
    lateinit var categoriesVm: CategoriesViewModel
    lateinit var widgetVm: WidgetViewModel

    /**
     * Set in onCreateView; the three fields below are set in onViewCreated and are rebuilt each
     * time the view is recreated.
     */
    lateinit var viewBinding: PostLayoutBinding
    lateinit var formController: FormView.FormController
    lateinit var photosFragment: PostAdPhotoFragment
    lateinit var presenter: P

    /**
     * Compared with page one to decide whether Next loads page two or posts, and passed to
     * loadFormStep and presenter.loadFormStepObj as the page to draw; openSecondStep moves it to
     * page two.
     */
    var currentPage = PostingPageStep.ONE.value

    /**
     * Called once per view in onViewCreated; the result is attached to viewLifecycleOwner there.
     */
    abstract fun createPostPresenter(): P

    /**
     * Called once per view in onViewCreated and passed to presenter.attach, which the presenter
     * then exposes as widgetFactory.
     */
    abstract fun createWidgetFactory(): W

    /**
     * Text of the bottom sheet's primary button; subclasses may override the default "next" label.
     */
    @StringRes
    open fun getPrimaryBtnResId(): Int = pl.otomoto.R.string.onboarding_button_next

    /** Editing unlocks the vehicle fields during the ad's grace period. */
    open fun isGracePeriodFeatureFlag(): Boolean = true

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /** The view models are the activity's, so the later steps share them. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so the same instances survive this fragment's view being
        // recreated.
        val provider = ViewModelProvider(requireActivity(), factory)
        trackingVm = provider.get(PostTrackingViewModel::class.java)
        postingVm = provider.get(PostingViewModel::class.java)
        valuesVm = provider.get(ValuesViewModel::class.java)
        standsVm = provider.get(StandsViewModel::class.java)
        postingUserInfoVm = provider.get(PostingUserInfoViewModel::class.java)
        categoriesVm = provider.get(CategoriesViewModel::class.java)
        widgetVm = provider.get(WidgetViewModel::class.java)
        // CAT_ID arrives as a string; a missing or non-numeric value (for example "abc") gives
        // null, leaving postingVm.categoryId as it was.
        val extras = requireActivity().intent
        extras.getStringExtra(AbsPostingActivity.CAT_ID)?.toIntOrNull()?.let { postingVm.categoryId = it }
        // Assigned even when the extra is missing, so a null here means a new ad.
        postingVm.adId = extras.getStringExtra(AbsPostingActivity.AD_ID)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached to the container here; the fragment manager adds the root view itself.
        viewBinding = PostLayoutBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The form view is created in code each time the view is created and placed in
        // formContainer, which the second page later overlays.
        val formView = FormView(requireContext())
        viewBinding.formContainer.addView(formView)
        formController = FormView.FormController(formView)
        // After recreation the photo fragment is found again by tag; otherwise it is added with
        // commitNow so it exists synchronously before loadForm sets its catId.
        photosFragment = childFragmentManager.findFragmentByTag(PHOTOS_TAG) as? PostAdPhotoFragment
            ?: PostAdPhotoFragment().also {
                childFragmentManager.beginTransaction().add(viewBinding.photoFragmentContainer.id, it, PHOTOS_TAG).commitNow()
            }
        // The presenter must be attached before its widgetFactory is touched on the next lines.
        presenter = createPostPresenter()
        presenter.attach(createWidgetFactory(), viewLifecycleOwner)
        // The place is picked in the app's location picker (for posting); the picked city fills the field.
        presenter.widgetFactory.clickListener = { widget ->
            @Suppress("DEPRECATION")
            if (widget.id == Fields.LOCATION) startActivityForResult(LocationActivity.getIntent(requireContext(), true), LocationChooserActivity.REQUEST_CODE)
        }
        viewBinding.bottomSheet.setPrimaryButtonText(getPrimaryBtnResId())
        viewBinding.bottomSheet.setNextClickListener(::openSecondStep)
        // A draft skips the photo and validation checks in postAd.
        viewBinding.bottomSheet.setDraftClickListener { postAd(draft = true) }
        // While a child fragment such as the second page is on the back stack the form is hidden;
        // when the count returns to 0 it shows again.
        val backStackListener = FragmentManager.OnBackStackChangedListener { formView.isVisible = childFragmentManager.backStackEntryCount == 0 }
        childFragmentManager.addOnBackStackChangedListener(backStackListener)
        // The listener lives on childFragmentManager, which outlives the view, so it is removed on
        // view destroy to drop its reference to the old formView.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) childFragmentManager.removeOnBackStackChangedListener(backStackListener)
        })
        // BackStackHandler returns true when it handled back itself; otherwise this callback
        // disables itself for the rest of this view and re-dispatches so the next callback or the
        // activity's default runs.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!BackStackHandler(requireActivity() as SinglePaneActivity<*>, this@AbsPostingFirstStep).invoke()) {
                    isEnabled = false
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        })
        // With no category and no ad the category pickers are shown; with an ad but no category
        // (for example categoryId 0, adId "123") loadForm first resolves the category from the
        // ad's data.
        if (postingVm.categoryId <= 0 && postingVm.adId == null) addCategoryField() else loadForm()
    }

    /**
     * A new ad started without a category (the drawer, a link) first picks one in the category section; its form
     * follows, and picking another category draws that one's form instead. A category with sub-categories offers
     * them in a second field.
     */
    private fun addCategoryField() {
        val section = viewBinding.categorySection
        // A local recursive builder: the listener reacts only to a VALID state with exactly one
        // entry whose value parses as an Int.
        fun select(id: String, title: Int, values: List<WidgetEntry>): SelectWidget = SelectWidgetFactory.build(requireContext(), id, true, getString(title),
            fm = childFragmentManager, valueSelectedListener = { _, entries, state, _ ->
                val picked = entries.singleOrNull()?.value?.toIntOrNull()
                if (state == Widget.State.VALID && picked != null) {
                    // A new top-level pick drops any sub-category field left from the previous
                    // pick before another may be added.
                    if (id == Fields.CATEGORY) section.removeWidget(SUB_CATEGORY)
                    // Example: picking 29 with no sub-categories while categoryId is 0 reaches
                    // switchCategory(29); picking the category already shown draws nothing.
                    val children = categoriesVm.getSubcategories(picked)
                    if (children.isNotEmpty()) section.addWidget(select(SUB_CATEGORY, pl.otomoto.R.string.post_sub_category, children))
                    else if (picked != postingVm.categoryId) switchCategory(picked)
                }
            }).apply { this.values = values }
        section.addWidget(select(Fields.CATEGORY, pl.otomoto.R.string.selected_category, categoriesVm.postCategories))
    }

    /** Draws the form of the picked category in place of the one shown (its values go with it). */
    private fun switchCategory(categoryId: Int) {
        // Set before loadForm, which reads it to fetch the form.
        postingVm.categoryId = categoryId
        formController.formView.clear()
        // Emptying the values keeps the old category's fields out of the next postAd.
        presenter.valuesHolder.clear()
        viewBinding.errorsCard.showErrors(emptyList())
        loadForm()
    }

    /**
     * The form's fields are checked before it goes on: each invalid one shows its message, and the card above the form
     * says to fill them in.
     */
    private fun isFormValid(): Boolean = formController.formView.isValid().also { valid ->
        viewBinding.errorsCard.showErrors(if (valid) emptyList() else listOf(getString(pl.otomoto.R.string.posting_number_mandatory_fields)))
        // Scrolls to the top so the errors card above the form is in view.
        if (!valid) viewBinding.scrollView.scrollTo(0, 0)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the location picker is handled; anything else leaves the values
        // untouched.
        if (requestCode != LocationChooserActivity.REQUEST_CODE || resultCode != Activity.RESULT_OK) return
        @Suppress("DEPRECATION")
        val place = data?.getParcelableExtra<LocationResult>(LocationActivity.RESULT_LOCATION_OBJECT) ?: return
        // Without a city id nothing changes, neither the values nor the field.
        val cityId = place.cityId ?: return
        // Example: city "5", region "2", no district sets CITY and REGION and removes DISTRICT, so
        // a district from an earlier pick is not posted.
        mapOf(Fields.CITY to cityId, Fields.REGION to place.regionId, Fields.DISTRICT to place.districtId).forEach { (key, id) ->
            if (id != null) presenter.valuesHolder.setValue(key, SingleValue.create(id)) else presenter.valuesHolder.removeValue(key)
        }
        // Only the field's display is set here; a place with no name shows an empty label.
        formController.formView.getWidget(Fields.LOCATION)?.setValue(WidgetEntry(value = cityId, label = place.name.orEmpty()))
    }

    /** Next on the first page opens the second page of the category's form, when it has one; on the last page it sends the ad. */
    private fun openSecondStep() {
        // On page two, Next posts the ad, and postAd runs validation itself.
        if (currentPage != PostingPageStep.ONE.value) return postAd()
        if (!isFormValid()) return
        // Each call adds a new observer; the currentPage check keeps a later Success from adding
        // the second page twice or posting again.
        postingVm.loadFormStep(postingVm.categoryId, PostingPageStep.TWO.value).observe(viewLifecycleOwner) { state ->
            val step = state.data
            if (state.status == Status.Success && step != null && step.nrSteps > 1 && currentPage == PostingPageStep.ONE.value) {
                currentPage = PostingPageStep.TWO.value
                // The slide-in animation is applied to the transaction; the page is added on the
                // back stack, so back removes it and the back-stack listener shows the form again.
                childFragmentManager.beginTransaction().also(DescriptionSlideInAnimation)
                    .add(viewBinding.formContainer.id, PostingSecondStep.newInstance(step.sections)).addToBackStack(null).commit()
            } else if (state.status == Status.Success && currentPage == PostingPageStep.ONE.value) postAd()
        }
    }

    private fun loadForm() {
        // An ad opened without its category (an edit link) draws the form of the category its data give.
        val adId = postingVm.adId
        if (adId != null && postingVm.categoryId <= 0) {
            // The guard on categoryId makes only the first Success with a positive catId restart
            // loadForm, which then takes the normal path below.
            postingUserInfoVm.formDataLiveData.observe(viewLifecycleOwner) { state ->
                val catId = state.data?.ad?.catId ?: 0
                if (state.status == Status.Success && catId > 0 && postingVm.categoryId <= 0) {
                    postingVm.categoryId = catId
                    loadForm()
                }
            }
            requestFormData(adId)
            return
        }
        // The photo fragment needs the category before photos are sent.
        photosFragment.catId = postingVm.categoryId
        postingVm.loadFormStep(postingVm.categoryId, currentPage).observe(viewLifecycleOwner) { state ->
            viewBinding.loading.isVisible = state.status == Status.Loading
            viewBinding.errorLayout.isVisible = state.status == Status.Error
            if (state.status == Status.Success) {
                // The form step is drawn before the ad's values are bound, since binding looks up
                // widgets by id.
                state.data?.let { presenter.loadFormStepObj(currentPage, it) }
                postingVm.adId?.let(::loadAd)
            }
        }
    }

    private fun loadAd(adId: String) {
        // The observer is registered before the request so the first result is not missed; the
        // grace-period state is read when the data arrives.
        postingUserInfoVm.formDataLiveData.observe(viewLifecycleOwner) { state ->
            if (state.status == Status.Success) {
                state.data?.let { presenter.bindFormData(it, postingUserInfoVm.isOnGracePeriod()) }
            }
        }
        requestFormData(adId)
    }

    /** The data of the ad being edited, or of the ad whose copy is posted as a new ad. */
    private fun requestFormData(adId: String) = if (requireActivity().intent.getBooleanExtra(AbsPostingActivity.SHOULD_DUPLICATE, false)) {
        postingUserInfoVm.duplicateAd(adId)
    } else {
        // A missing EDIT_URL extra is passed on as an empty string.
        postingUserInfoVm.getFormData(requireActivity().intent.getStringExtra(AbsPostingActivity.EDIT_URL).orEmpty(), adId)
    }

    /**
     * Kept as a field because onPostAdSuccess adds the ad id and hands the same map to the success
     * page; insertion order is preserved.
     */
    private var postFields = LinkedHashMap<String, ParameterField>()

    /** A draft (the menu's draft button; editing hides it) is sent as it stands with status draft (FormDataDTO.isDrafted). */
    private var isDraft = false

    /**
     * Sends the form's values with the category and photos; the communication fragment reports back here. An ad (not a
     * draft) waits until every photo is sent: a photo still sending or failed only shows a toast.
     */
    private fun postAd(draft: Boolean = false) {
        val unsent = photosFragment.photos.filterNot { it.sent }
        if (!draft && unsent.isNotEmpty()) {
            // A failed photo shows the error toast; otherwise the photos are still uploading.
            ToastUtil.show(this, if (unsent.any { it.errorOccurred }) pl.otomoto.R.string.post_photos_error else pl.otomoto.R.string.post_photos_in_progress)
            return
        }
        if (!draft && !isFormValid()) return
        // Remembered for the progress callbacks and the success page, which arrive later from the
        // communication fragment.
        isDraft = draft
        postFields = LinkedHashMap(presenter.valuesHolder.values.mapValues { (_, value) -> ParameterField().apply { this.value = postValue(value) } })
        // Added after the form values, so it overrides any value stored under the same key.
        postFields["category_id"] = ParameterField().apply { value = postingVm.categoryId.toString() }
        // Sent only when the photo fragment has a key.
        photosFragment.riakKey?.let { key -> postFields["riak_key"] = ParameterField().apply { value = key } }
        if (draft) postFields["status"] = ParameterField().apply { value = "draft" }
        // Reused by tag if present, otherwise added with commitNow so it is attached before postAd
        // is called on it.
        val communication = parentFragmentManager.findFragmentByTag(CarsPostAdCommunicationFragment.TAG) as? CarsPostAdCommunicationFragment
            ?: CarsPostAdCommunicationFragment().also { parentFragmentManager.beginTransaction().add(it, CarsPostAdCommunicationFragment.TAG).commitNow() }
        // The target fragment is how the communication fragment reaches this PostAdListener.
        communication.setTargetFragment(this, 0)
        val editUrl = requireActivity().intent.getStringExtra(AbsPostingActivity.EDIT_URL)
        // A non-empty edit address updates that ad; otherwise a new ad is posted.
        if (editUrl.isNullOrEmpty()) communication.postAd(photosFragment, postFields) else communication.postAd(photosFragment, postFields, editUrl)
    }

    /**
     * Examples: a multi value with keys "a" and "b" gives "a,b"; a true boolean gives "1".
     */
    private fun postValue(value: Value<*>): String? = when (value) {
        is SingleValue -> value.value.key
        is MultiValue -> value.value.joinToString(",") { it.key }
        is BooleanValue -> if (value.value) "1" else "0"
        else -> value.value?.toString()
    }

    /**
     * isDraft picks whether the draft button or the post button shows progress.
     */
    override fun showAdPostProgress() = if (isDraft) viewBinding.bottomSheet.setDraftLoading(true) else viewBinding.bottomSheet.setPostLoading(true)

    override fun hideAdPostProgress() = if (isDraft) viewBinding.bottomSheet.setDraftLoading(false) else viewBinding.bottomSheet.setPostLoading(false)

    override fun synchronizePhotoRotation(photos: List<NewAdvertPhoto>) = photosFragment.synchronizePhotoRotation(photos)

    /** The thank-you page (a draft's says it was saved) replaces the form. */
    override fun onPostAdSuccess(advertId: String, category: String, isEditing: Boolean, isOwner: Boolean, showPhonePopup: Boolean) {
        // Added so both the success page and the personal data carry the new ad's id.
        postFields["id"] = ParameterField().apply { value = advertId }
        // PersonalPostData gets every field whose value is non-null.
        val success = CarsPostAdSuccessFragment.Builder().setCategoryId(category).setIsEditing(isEditing).setIsLogged(isOwner).setIsDraft(isDraft)
            .setNumberOfPostedPhotos(photosFragment.photos.size).setPostFields(postFields)
            .setPersonalPostData(PersonalPostData().apply { postFields.forEach { (key, field) -> field.value?.let { params[key] = it } } }).build()
        // The success page replaces the activity's container, not just this fragment's form area.
        parentFragmentManager.beginTransaction().replace(pl.otomoto.R.id.container, success).commit()
    }

    /** An ad to be paid for opens its payment page. */
    override fun onPostAdSuccessWithPayment(advertId: String, category: String, isEditing: Boolean, isOwner: Boolean, paymentLink: String) =
        PaymentWebViewActivity.startActivity(requireActivity(), paymentLink, getString(pl.otomoto.R.string.menu_post_new_ad))

    /**
     * Previews need no handling on this page.
     */
    override fun onPostPreviewSuccess(ad: Ad) = Unit

    override fun onPostAdLimit(dataUrl: String, message: String) =
        LimitReachedDialogFragment.newInstance(dataUrl).show(parentFragmentManager, LIMIT_TAG)

    /** The backend's field errors show in the card above the form and on the fields they name. */
    override fun onPostAdError(errors: HashMap<String, String>) {
        // The card lists every message; the loop then marks each field the backend names, skipping
        // keys with no widget.
        viewBinding.errorsCard.showErrors(errors.values)
        errors.forEach { (key, message) -> formController.formView.getWidget(key)?.showError(message) }
        viewBinding.scrollView.scrollTo(0, 0)
    }

    private companion object {
        const val PHOTOS_TAG = "postAdPhotoFragment_tag"
        const val LIMIT_TAG = "limitReached"
        /**
         * Id of the sub-category select; addCategoryField removes it whenever the top-level
         * category changes.
         */
        const val SUB_CATEGORY = "subcategory_id"
    }
}
