/*
 * Drives the splash screen: it injects dependencies, builds two view models before the base
 * class's onCreate, then observes the startup view model's state to show the splash or error view,
 * open a force-update screen, or open the main screen. After successful initialization it runs the
 * FCM operations. If the launching intent carries type "churn", it waits for the last saved search
 * and opens the main screen with its parameters, falling back to default fields for category "29".
 * A Play Services lifecycle component can rerun the startup load, and back presses pop the
 * fragment back stack or finish.
 */
package com.belvibex.verticals.cars.startup.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.cyvolin.runtime.state.State
import com.cyvolin.runtime.state.Status
import com.belvibex.verticals.base.activities.ForceUpdateActivity
import com.belvibex.verticals.base.activities.MainActivity
import com.belvibex.verticals.base.data.ParamFieldsController
import com.belvibex.verticals.base.data.fields.ParameterField
import com.belvibex.verticals.base.helpers.ContextWrapperHelper
import com.belvibex.verticals.base.helpers.TrackingHelper
import com.belvibex.verticals.base.helpers.storage.LastSearch
import com.belvibex.verticals.base.logic.UserManager
import com.belvibex.verticals.base.logic.search.Search
import com.belvibex.verticals.base.tracking.Tracker
import com.belvibex.verticals.cars.firebase.fcm.operations.FcmOperations
import com.belvibex.verticals.cars.parameters.ParametersProvider
import com.belvibex.verticals.cars.startup.view.lifecyclecomponents.PlayServicesLifecycleAwareComponent
import com.belvibex.verticals.cars.startup.viewmodel.viewdata.InitializerViewData
import com.belvibex.verticals.cars.startup.viewmodel.viewmodels.StartupViewModel
import com.priridor.cars.search.lastsearch.viewmodel.SearchStateViewModel
import com.priridor.cars.search.lastsearch.viewmodel.ViewModelFactory
import dagger.android.AndroidInjection
import javax.inject.Inject
import pl.otomoto.R

class StartupActivity : SplashActivity() {

    override val layoutId: Int = R.layout.activity_initializer

    private lateinit var startupViewModel: StartupViewModel

    private lateinit var lastSearchesViewModel: SearchStateViewModel

    /**
     * Category id whose default search fields are used when the last search cannot be loaded.
     */
    private val defaultCategoryId = "29"

    @Inject
    lateinit var fcmOperations: FcmOperations

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var searchViewModelFactory: ViewModelFactory

    @Inject
    lateinit var parametersProvider: ParametersProvider

    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var paramFieldsController: ParamFieldsController

    /**
     * Created at the end of onCreate; its callback reruns loadStartup with the bundle onCreate
     * received.
     */
    private lateinit var playServicesComponent : PlayServicesLifecycleAwareComponent

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to come first because both view-model factories used on the next lines are
        // injected fields.
        AndroidInjection.inject(this)

        startupViewModel = createStartupViewModel()
        lastSearchesViewModel = createLastSearchesViewModel()

        // Don't call onCreate before initializing viewModels
        super.onCreate(savedInstanceState)

        // Initialization runs only when the base class reports no saved state, so a recreated
        // activity relies on the retained view model's data.
        loadStartup(getSavedState())

        playServicesComponent = createPlayServicesComponent(savedInstanceState)
    }

    private fun createPlayServicesComponent(savedInstanceState: Bundle?) : PlayServicesLifecycleAwareComponent {
        // On a fresh launch the bundle is null, so this callback calls initialize again, and each
        // call also registers another startup observer.
        return PlayServicesLifecycleAwareComponent.create(lifecycle, this) {
            loadStartup(savedInstanceState)
        }
    }

    override fun onPause() {
        super.onPause()
        reportPause()
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(ContextWrapperHelper.wrap(base))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Result codes go only to the Play Services component; super is not called.
        playServicesComponent.onActivityResult(requestCode, resultCode)
    }

    /**
     * With exactly one back-stack entry the activity finishes rather than popping to an empty
     * container. With more entries it pops one, and with none the default behaviour applies.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount == 1) {
            finish()
        } else if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
        } else {
            super.onBackPressed()
        }
    }

    override fun getStartupViewModel() = startupViewModel

    private fun createStartupViewModel(): StartupViewModel {
        return ViewModelProviders.of(this, viewModelFactory).get(StartupViewModel::class.java)
    }

    private fun createLastSearchesViewModel(): SearchStateViewModel {
        return ViewModelProviders.of(this, searchViewModelFactory).get(SearchStateViewModel::class.java)
    }

    private fun observeStartupState() {
        // The observer is bound to this activity's lifecycle, so state changes are delivered only
        // while it is started.
        startupViewModel.getInitializerViewData().observe(this, Observer { data ->
            when (data.state) {
                InitializerViewData.State.ShowSplash -> showView(SplashActivity.InitializerViews.MainView)
                InitializerViewData.State.ForceUpdate -> openForceUpdate(data.message)
                InitializerViewData.State.InitializationSuccess -> {
                    runFcmOperations()
                    // Churn launches wait for the last search before leaving; all other launches
                    // go straight to the main screen.
                    if (isChurnRequest()) {
                        observeLastSearches()
                    } else {
                        openMainWithDeepLink()
                    }
                }
                InitializerViewData.State.InitializationFailed -> showView(SplashActivity.InitializerViews.ErrorViewInitializer)
            }
        })
    }

    private fun openMainWithDeepLink() {
        val extras = Bundle()
        // Only the DeepLinkUrl extra is forwarded; it is null when the launching intent lacks it.
        extras.putString("DeepLinkUrl", intent.getStringExtra("DeepLinkUrl"))
        MainActivity.start(this, extras)
        finish()
        // Called after finish so the switch to the main screen fades rather than using the default
        // animation.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    private fun openForceUpdate(message: String?) {
        ForceUpdateActivity.start(this, message)
        finish()
    }

    private fun loadStartup(savedInstanceState: Bundle?) {
        // Registers a new observer on every call, including reruns from the Play Services
        // callback.
        observeStartupState()
        if (savedInstanceState == null) {
            startupViewModel.initialize()
        }
    }

    private fun reportPause() {
        Tracker.getInstance(this).trackPause(TrackingHelper.getTrackingData(this))
    }

    private fun isChurnRequest(): Boolean {
        // Missing extras, or a missing "type" that falls back to "unavailable", both compare
        // unequal to "churn" and give false.
        return intent.extras?.getString("type", "unavailable") == "churn"
    }

    private fun runFcmOperations() {
        fcmOperations.run()
    }

    private fun observeLastSearches() {
        // Loading is ignored. Error opens the main screen with default parameters, and Success is
        // passed on for navigation.
        lastSearchesViewModel.getLastSearch().observe(this, Observer<State<LastSearch>> {
            when (it.status) {
                Status.Loading -> {
                    //no-op
                }
                Status.Error -> {
                    openMainWithDefaultParams()
                }
                Status.Success -> {
                    handleLastSearchState(it)
                }
            }
        })
    }

    private fun handleLastSearchState(state: State<LastSearch>?) {
        when (state?.status) {
            Status.Success -> {
                // Only the first parameter array of the last search is used. The !! throws if a
                // success state carries null data.
                val lastSearchParams = state.data!!.searchParamsArrays[0]
                openMainWithParams(lastSearchParams)
            }
            Status.Error -> {
                openMainWithDefaultParams()
            }
        }
    }

    private fun openMainWithParams(params: LinkedHashMap<String, ParameterField>) {
        MainActivity.startWithSearchParams(this, params)
        finish()
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    private fun openMainWithDefaultParams() {
        MainActivity.start(this, buildDefaultParams(defaultCategoryId))
        finish()
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    /**
     * Starts from the controller's fields and overlays the category's default search fields on
     * that same map.
     */
    private fun buildDefaultParams(catId: String): LinkedHashMap<String, ParameterField> {
        val params = paramFieldsController.getFields()
        return params.withSearchFields(catId)
    }

    /**
     * Only forwards to loadSearchFields; the receiver map is returned mutated, not copied.
     */
    private fun LinkedHashMap<String, ParameterField>.withSearchFields(catId: String): LinkedHashMap<String, ParameterField> {
        return loadSearchFields(catId)
    }

    private fun LinkedHashMap<String, ParameterField>.loadSearchFields(catId: String): LinkedHashMap<String, ParameterField> {
        // The true flag and both injected providers are passed through unchanged to the Search
        // helper that builds the category's default field list.
        val catParams = Search.getSearchFieldsDefault(
                catId,
                true,
                parametersProvider,
                userManager)
        return addVisibleFieldsToMap(catParams)
    }

    /**
     * Each field is marked visible and stored under its urlKey. A later field with the same key
     * replaces an earlier one, so a default field with urlKey "price" overwrites a controller
     * field already stored under "price".
     */
    private fun LinkedHashMap<String, ParameterField>.addVisibleFieldsToMap(fields: ArrayList<ParameterField>): LinkedHashMap<String, ParameterField> {
        for (f: ParameterField in fields) {
            f.isVisible = true
            this.put(f.urlKey, f)
        }

        return this
    }
}
