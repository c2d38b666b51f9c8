/*
 * Shows the source insights search form, which an injected form controller builds from parameters
 * the view model loads, and opens the results screen once all required fields are filled.
 * onCreateView runs injection and scimitar binding before it inflates the layout.
 * onActivityCreated hides the form off-screen, sets up the controller, attaches the observer and
 * requests parameters. When parameters arrive, onParametersLoaded animates the form in, builds it
 * and reapplies fields saved in the view model. Form edits update selectedFields and
 * mRequiredFields, and onSearchClick checks them against the controller's required count.
 */
package com.belvibex.verticals.cars.myaccount.sourceInsights.search

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.common.extensions.animate
import com.common.extensions.dpToPx
import com.common.extensions.onAnimationEnd
import com.common.extensions.replaceFragment
import com.common.extensions.scrollIntoView
import com.common.extensions.setActionTextColorRes
import com.common.extensions.setMessageTextColor
import com.common.extensions.showSnackbar
import com.common.extensions.stringResource
import com.views.ViewUtils
import com.cyvolin.annotations.BindObserver
import com.cyvolin.annotations.OnSuccess
import com.cyvolin.annotations.ViewModel
import com.cyvolin.annotations.ViewModelFactory
import com.cyvolin.runtime.scimitar
import com.cyvolin.runtime.state.StateObserver
import com.evernote.android.state.State
import com.google.android.material.snackbar.Snackbar
import com.belvibex.verticals.base.activities.LocationChooserActivity
import com.belvibex.verticals.base.activities.SinglePaneActivity
import com.belvibex.verticals.base.data.fields.ParameterField
import com.belvibex.verticals.base.data.location.LocationResult
import com.belvibex.verticals.base.interfaces.CategoryListener
import com.belvibex.verticals.base.trackers.CarsTracker
import com.belvibex.verticals.base.widgets.inputs.CarsInputBase
import com.belvibex.verticals.cars.databinding.SourceSearchFormBinding
import com.belvibex.verticals.cars.myaccount.sourceInsights.data.InsightsParameters
import com.belvibex.verticals.cars.myaccount.sourceInsights.results.SourceResultsFragment
import com.belvibex.verticals.cars.myaccount.sourceInsights.search.viewmodel.SourceViewModel
import com.belvibex.verticals.cars.startup.viewmodel.entities.AppConfig
import com.state.helper.StateHelper
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.source_search_form.*
import pl.otomoto.R

class SourceInsightsSearchFragment : Fragment(), CategoryListener {

    @Inject
    lateinit var mCarsTracker: CarsTracker
    @Inject
    lateinit var appConfig: AppConfig
    @Inject
    @ViewModelFactory
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var mSourceFormController: SourceFormController

    /**
     * Starting vertical position of the form container, set in positionFormViews;
     * onParametersLoaded animates the container from here to y 0.
     */
    private var formOffset: Float = 0.toFloat()
    /**
     * Taken from the controller after buildForm; until parameters load it stays 0.
     */
    private var requiredFieldsNumber: Int = 0
    /**
     * True only when the fragment starts without saved state, so the form layout animation is
     * switched on only on a first start.
     */
    private var shouldAnimate: Boolean = false
    private lateinit var db: SourceSearchFormBinding
    @ViewModel
    lateinit var mSourceViewModel: SourceViewModel

    @BindObserver(id = "getFields")
    lateinit var observer: StateObserver<InsightsParameters>
    /**
     * Fields that currently hold a value, keyed by field name; this map is passed to the results
     * fragment and saved on state save.
     */
    private var selectedFields = HashMap<String, ParameterField>()
    /**
     * Ordered parameter list from the last load, used by indexOfField to find a field's position
     * in the form.
     */
    private var parameters = emptyList<ParameterField>()
    private val mandatoryFieldsLabel: String by stringResource(R.string.posting_number_mandatory_fields)
    /**
     * Required fields that currently hold a value; StateHelper saves and restores it, and
     * hasAllRequiredFields compares its size with requiredFieldsNumber.
     */
    @State
    var mRequiredFields: HashSet<ParameterField> = HashSet()

    /**
     * Opens the location chooser limited to regions; the chosen region comes back through
     * onActivityResult.
     */
    private val regionClickListener = object : View.OnClickListener {
        override
        fun onClick(view: View) {
            LocationChooserActivity.Builder()
                    .mode(LocationChooserActivity.MODE.REGION_ONLY)
                    .start(this@SourceInsightsSearchFragment)
        }
    }

    /**
     * A null result returns early, so nothing animates and no form is built. The bottom bar slides
     * in after a 400 ms delay while the form container fades in and rises to y 0 over 500 ms, then
     * scrolls into view.
     */
    @OnSuccess(id = "getFields")
    fun onParametersLoaded(parameters: InsightsParameters?) {
        if (parameters == null) {
            return
        } else {
            this.parameters = parameters.params
        }
        animate(db.bottomBar) {
            translationY(0F)
            setDuration(200L)
            setInterpolator(AccelerateDecelerateInterpolator())
            setStartDelay(400L)
        }
        animate(db.formContainer) {
            onAnimationEnd({ scrollIntoView(db.formContainer) })
            alpha(1F)
            setInterpolator(AccelerateDecelerateInterpolator())
            y(0F)
            setDuration(500L)
        }

        // The controller gets its own copy of the parameter list, and the required count is read
        // right after building so it matches this parameter set.
        mSourceFormController.buildForm(ArrayList(parameters.params))
        requiredFieldsNumber = mSourceFormController.getRequiredFieldsNumber()

        // Saved fields are only stored in onSaveInstanceState, so this restores the user's entries
        // after recreation, once the form has been built.
        if (mSourceViewModel.getSavedFields().isNotEmpty()) {
            applySavedFields()
        }
        if (shouldAnimate) {
            db.formLayout.animate = true
        }
    }

    /**
     * Injection must run before scimitar, because the binding builds mSourceViewModel from
     * viewModelFactory, and both must run before the layout binding is given the view model.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        AndroidSupportInjection.inject(this)
        scimitar(this)
        db = SourceSearchFormBinding.inflate(inflater, container, false)
        db.viewModel = mSourceViewModel
        db.fragment = this
        return db.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (savedInstanceState == null) {
            shouldAnimate = true
            mCarsTracker.trackWithNinja("my_account_tab_insights")
        }
        // Restores mRequiredFields from the bundle through the generated state saver.
        StateHelper.restore(this, savedInstanceState)
        val singlePaneActivity = activity
        if (singlePaneActivity is SinglePaneActivity<*>) {
            // Disables back navigation in the hosting activity whenever this fragment is attached
            // to it.
            singlePaneActivity.setFragmentAttachListener(object : SinglePaneActivity.FragmentAttachListener {
                override fun onFragmentAttached(fragment: Fragment) {
                    if (fragment is SourceInsightsSearchFragment) {
                        singlePaneActivity.setBackEnabled(false)
                    }
                }
            })
        }
        positionFormViews()
        setupForm()
        // The observer forwards each successful result to onParametersLoaded; it is attached
        // before any load starts.
        mSourceViewModel.getParameters().observe(this, observer)
        // After a recreate the parameters are requested again only if the view model holds none;
        // otherwise only the observer is reattached.
        if (savedInstanceState == null || mSourceViewModel.getParameters().value == null) {
            loadParameters()
        }
    }

    private fun loadParameters() {
        mSourceViewModel.loadParameters()
    }

    /**
     * Works on a copy of the saved map, and each field is set with the flag false.
     */
    private fun applySavedFields() {
        val fields = mSourceViewModel.getSavedFields()
        selectedFields = HashMap(fields)
        for (field in selectedFields.values) {
            mSourceFormController.setField(field, false)
        }
    }

    /**
     * formView is the fragment's root view; the clear listener does nothing.
     */
    private fun setupForm() {
        val formView = view
        val fragment: Fragment = this
        val clearListener = object : CarsInputBase.OnClearListener {
            override fun onClear() {

            }
        }
        // Only required fields change mRequiredFields; every field, required or not, is added to
        // selectedFields or removed from it by name.
        val stateChangeListener = object : CarsInputBase.OnStateChangedListener {
            override fun onStateChange(field: ParameterField, isContained: Boolean) {
                // Fields lower in the form: bring the form container into view
                if (indexOfField(field) >= 6) {
                    scrollIntoView(formContainer)
                }
                if (isContained) {
                    selectedFields[field.name] = field
                } else {
                    selectedFields.remove(field.name)
                }
                if (field.isRequired() && isContained) {
                    mRequiredFields.add(field)
                } else if (field.isRequired() && !isContained) {
                    mRequiredFields.remove(field)
                }
            }
        }
        mSourceFormController.initForm(formView, fragment, clearListener, stateChangeListener, regionClickListener, mCarsTracker)
        // The category id is fixed for this form.
        mSourceFormController.setCategoryId("29")
        mSourceFormController.showCollapsedFields()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Region picked in the location chooser
        if (requestCode == LocationChooserActivity.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            val location = data?.getParcelableExtra<LocationResult>("location")
            // Registers the region field in selectedFields and, when it is required, in
            // mRequiredFields, the same way the state-change listener does.
            val field = mSourceFormController.getField("region_id")
            field.displayValue = location?.name
            field.value = location?.regionId
            mSourceFormController.setField(field, false)
            selectedFields.put("region_id", field)
            if (field.isRequired()) {
                mRequiredFields.add(field)
            }
        }
    }

    /**
     * Hides the keyboard and clears focus, then stops with a short snackbar if any required field
     * is empty. Otherwise it starts the search, saves the selection and replaces the container
     * with the results fragment under the tag "sourceResults".
     */
    fun onSearchClick() {
        val currentActivity = activity
        if (currentActivity != null) {
            ViewUtils.hideKeyboard(currentActivity)
            db.formLayout.clearFocus()
        }
        if (!hasAllRequiredFields()) {
            showSnackbar(mandatoryFieldsLabel) {
                setDuration(Snackbar.LENGTH_SHORT)
                setActionTextColorRes(R.color.brand_color)
                setMessageTextColor(Color.WHITE)
            }
            return
        }
        mSourceViewModel.search()
        mSourceFormController.saveState(selectedFields)

        val resultsActivity = activity
        if (resultsActivity != null) {
            replaceFragment(resultsActivity, SourceResultsFragment.FACTORY.newInstance(selectedFields), R.id.container, "sourceResults")
        }
    }

    /**
     * The set holds only filled required fields, so it passes when the counts match: with 3
     * required fields and 2 filled, 2 != 3 gives false.
     */
    private fun hasAllRequiredFields(): Boolean {
        return mRequiredFields.size == requiredFieldsNumber
    }

    /**
     * The form starts 90 dp below its place and transparent, and the bottom bar 80 dp down, until
     * onParametersLoaded animates them in.
     */
    private fun positionFormViews() {
        formOffset = dpToPx(90f)

        db.formContainer.y = formOffset
        db.formContainer.alpha = 0f
        db.bottomBar.translationY = dpToPx(80f)
    }

    /**
     * The view model gets a copy, so later edits to selectedFields do not change the saved map;
     * StateHelper then writes mRequiredFields to the bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mSourceFormController.saveState(selectedFields)
        mSourceViewModel.setSavedFields(HashMap(selectedFields))
        StateHelper.save(this, outState)
    }

    /**
     * Called through CategoryListener; a null field is ignored, and a non-null one is set with the
     * flag true.
     */
    override fun setParameterField(field: ParameterField?) {
        if (field != null) {
            mSourceFormController.setField(field, true)
        }
    }

    /**
     * Linear search by id that returns -1 when the field is absent, which stays below the scroll
     * threshold of 6; a field at position 7 gives 7 and scrolls the form.
     */
    private fun indexOfField(field: ParameterField): Int {
        var index = 0
        for (f in parameters) {
            if (f.id == field.id) return index
            index++
        }
        return -1
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object FACTORY {

        @JvmStatic
        fun newInstance(): SourceInsightsSearchFragment {
            return SourceInsightsSearchFragment()
        }
    }
}
