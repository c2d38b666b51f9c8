/*
 * Shows the startup splash, starts StartupViewModel's initialization and, based on the state the
 * view model publishes, shows the splash, an error view with retry, the force-update screen or the
 * homepage entry point. onCreate injects dependencies, creates the view model, sets up the view
 * switcher with a delayed switch and binds a Play Services component. That component's callback
 * asks for notification permission on Android 13 and up, and only after that starts observing
 * state. Initialization is started from that callback only when there is no saved state, so a
 * recreated activity reuses the running view model. A lifecycle-scoped collector schedules a daily
 * re-engagement worker when the view model signals for it.
 */
package com.belvibex.verticals.cars.startup.view.activities

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.common.AppProvider
import com.belvibex.savedsearch.domain.SavedSearchManager
import com.belvibex.tracking.annotation.EventType
import com.belvibex.tracking.implementation.EventTracker
import com.belvibex.verticals.base.activities.ForceUpdateActivity
import com.belvibex.verticals.base.core.GlobalValues
import com.belvibex.verticals.base.data.ParamFieldsController
import com.belvibex.verticals.base.data.ParametersController
import com.belvibex.verticals.base.helpers.DeviceSizeHelper
import com.belvibex.verticals.base.helpers.LocaleHelper
import com.belvibex.verticals.base.logic.UserManager
import com.belvibex.verticals.base.trackers.CarsTracker
import com.belvibex.verticals.base.trackers.events.GooglePlayServicesAvailabilityEvent
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.databinding.ActivityInitializerBinding
import com.belvibex.verticals.cars.firebase.viewmodel.core.FcmOperations
import com.belvibex.verticals.cars.mvvm.view.MvvmActivity
import com.belvibex.verticals.cars.parameters.ParameterProvider
import com.belvibex.verticals.cars.startup.model.entities.countryconfiguration.HttpConfig
import com.belvibex.verticals.cars.startup.preferences.ReengageUserPreferences
import com.belvibex.verticals.cars.startup.view.lifecyclecomponents.PlayServicesLifecycleAwareComponent
import com.belvibex.verticals.cars.startup.viewmodel.handler.HomepageEntryPoint
import com.belvibex.verticals.cars.startup.viewmodel.viewdata.InitializerViewData
import com.belvibex.verticals.cars.startup.viewmodel.viewmodels.StartupViewModel
import com.belvibex.verticals.cars.startup.workmanager.ReengageUserNotificationWorker
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.security.ProviderInstaller
import com.priridor.cars.ad.search.viewmodel.SearchViewModelFactory
import com.syletia.laquesis.main.Laquesis
import com.views.ViewUtils
import dagger.android.AndroidInjection
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * dataBinding comes from MvvmActivity and is read only after super.onCreate has run, starting in
 * initContentView.
 */
class SplashActivity : MvvmActivity<ActivityInitializerBinding>() {

    @Inject
    lateinit var tracker: EventTracker

    @Inject
    lateinit var fcmOperations: FcmOperations

    @Inject
    lateinit var reengageUserPreferences: ReengageUserPreferences

    @Inject
    lateinit var homepageEntryPoint: HomepageEntryPoint

    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var parametersProvider: ParameterProvider

    @Inject
    lateinit var paramFieldsController: ParamFieldsController

    @Inject
    lateinit var parametersController: ParametersController

    @Inject
    lateinit var savedSearchManager: SavedSearchManager

    @Inject
    lateinit var searchViewModelFactory: SearchViewModelFactory

    @Inject
    lateinit var carsTracker: CarsTracker

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var httpConfig: HttpConfig

    /**
     * Public read-only view of startupViewModel; reading it before onCreate assigns the backing
     * field throws.
     */
    val viewModel: StartupViewModel
        get() = startupViewModel

    @get:LayoutRes
    override val layoutResId = R.layout.activity_initializer

    /**
     * Generation counter for view switches: each initContentView call raises it and hands the new
     * value to its runnable, so older queued runnables can tell they are stale.
     */
    private var activitySwitchOrder = 0
    /**
     * Keeps the latest queued runnable so removeHandlerCallbacks can cancel it in onPause.
     */
    private var viewSwitcherRunnable: ViewSwitcherRunnable? = null
    /**
     * Gate for the delayed switch: set in initContentView, cleared on pause and after the first
     * switch.
     */
    private var switchView = false
    /**
     * The no-argument Handler uses the looper of the constructing thread, which is the main thread
     * when the activity is instantiated.
     */
    private val handler = Handler()
    /**
     * Registered as a field initializer because launchers must be registered before the activity
     * is STARTED. The grant result is ignored, so observation starts whether the user allows or
     * denies.
     */
    private val notificationsPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { startObservingLiveData() }

    private lateinit var startupViewModel: StartupViewModel
    private lateinit var playServicesLifecycleAwareComponent: PlayServicesLifecycleAwareComponent

    private fun createPlayServicesLifecycleAwareComponent(savedInstanceState: Bundle?) =
        PlayServicesLifecycleAwareComponent.bindObserver(lifecycle, this) { playServicesAvailable(savedInstanceState) }

    /**
     * ViewModelProvider returns the same StartupViewModel across configuration changes of this
     * activity, which lets a recreated splash reattach to work already in progress.
     */
    private fun createStartupViewModel() =
        ViewModelProvider(this, viewModelFactory)[StartupViewModel::class.java]

    /**
     * Schedules ReengageUserNotificationWorker every 1 day, only while a network is connected.
     * Under a unique name with KEEP, a repeat call leaves an existing schedule in place and does
     * not reset its period.
     */
    fun createWorkManager() {
        val constraints: Constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

        val reengageUserWorkRequest =
            PeriodicWorkRequest
                .Builder(ReengageUserNotificationWorker::class.java, 1, TimeUnit.DAYS)
                .addTag("REENGAGE_USER_WORKER_KEY")
                .setConstraints(constraints)
                .build()

        WorkManager.getInstance(this).enqueueUniquePeriodicWork(
            "REENGAGE_USER_WORKER_KEY",
            ExistingPeriodicWorkPolicy.KEEP,
            reengageUserWorkRequest
        )
    }

    private fun initContentView(dataBinding: ActivityInitializerBinding) {
        // Retry clears the switcher animations first, so the jump back to child 0 is not animated,
        // then reruns initialization.
        dataBinding.activityStartupSplashErrorButton.setOnClickListener { view: View? ->
            with(dataBinding.activityStartupSplashViewSwitcher) {
                inAnimation = null
                outAnimation = null
                displayedChild = 0
            }
            viewModel.unsureInitialization()
        }

        setStagingIndicatorIfNecessary()
        setViewSwitcherInAndOutAnimations()
        // Switching is enabled before the runnable is posted, so the runnable finds the flag set
        // when it runs.
        enableViewSwitching()

        // Pre-increment: the first call hands 1 to the runnable, and activitySwitchOrder is also
        // 1.
        viewSwitcherRunnable = ViewSwitcherRunnable(++activitySwitchOrder)
        handler.postDelayed(viewSwitcherRunnable!!, SPLASH_TIME_UNTIL_NOTIFICATION.toLong())
    }

    /**
     * Wraps the base context through LocaleHelper before anything reads resources, so strings
     * resolve in the app's locale.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttachStatic(base))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // DI
        AndroidInjection.inject(this)

        // View Model
        startupViewModel = createStartupViewModel()

        // startupViewModel is assigned before super.onCreate, so it is already set when
        // initContentView reads viewModel.
        super.onCreate(savedInstanceState)

        // init
        initContentView(dataBinding)

        // Updates the device security provider through Play services. A repairable failure posts a
        // system notification, a missing Play services install is only logged, and startup
        // continues either way.
        try {
            ProviderInstaller.installIfNeeded(this)
        } catch (e: GooglePlayServicesRepairableException) {
            e.printStackTrace()

            // Prompt the user to install/update/enable Google Play services.
            GoogleApiAvailability
                .getInstance()
                .showErrorNotification(this, e.connectionStatusCode)
        } catch (e: GooglePlayServicesNotAvailableException) {
            e.printStackTrace()
        }

        AppProvider.platformSecurity.logIfRooted(tracker)

        val deepLinkUrl = "DeepLinkUrl"
        // The "!= true" comparison also covers null extras, so a launch with no extras counts as a
        // direct open.
        if (intent.extras?.containsKey(deepLinkUrl) != true) {
            tracker.track("app_opened_directly", EventType.EVENT, mapOf())
        }

        playServicesLifecycleAwareComponent = createPlayServicesLifecycleAwareComponent(savedInstanceState)
        // Any exception from reading the numeric user id is swallowed so it cannot stop startup.
        try {
            Laquesis.setUserId(userManager.loggedInUserManager.numericUserId)
        } catch (ignored: Exception) {

        }


        this.lifecycleScope.launch {
            // Collection runs while the activity is at least CREATED. collectLatest drops
            // unfinished handling of an older value when a new one arrives.
            repeatOnLifecycle(androidx.lifecycle.Lifecycle.State.CREATED) {
                startupViewModel.initReengageWorker.collectLatest {
                    // The worker is scheduled only on a true signal while no re-engagement
                    // notification has been sent, and the open time is saved first.
                    if (it && !reengageUserPreferences.isNotificationSent) {
                        reengageUserPreferences.saveLastTimeUserOpenedApp()
                        createWorkManager()
                    }

                }
            }
        }

    }

    /**
     * Runs on every pause: a pending view switch is blocked and cancelled, global values are
     * initialized, and a Play Services availability event is sent again each time.
     */
    override fun onPause() {
        super.onPause()
        disableViewSwitching()
        removeHandlerCallbacks()
        initializeGlobalValues()
        GooglePlayServicesAvailabilityEvent(GoogleApiAvailability.getInstance(), this)
            .send(AppProvider.remoteLogger)
    }

    private fun initializeGlobalValues() {
        val value = GlobalValues.getInstance(this)
        value.initializeGlobalValues(
            DeviceSizeHelper.getInstance(this)
        )
    }

    private fun isChurnNotification(): Boolean {
        // Missing extras give null, and a missing key gives "unavailable", so the result is true
        // only when "type" equals "churn".
        return intent.extras?.getString("type", "unavailable") == "churn"
    }

    /**
     * InlinedApi is suppressed for POST_NOTIFICATIONS because shouldRequestNotificationsPermission
     * returns false below API 33.
     */
    @SuppressLint("InlinedApi")
    private fun playServicesAvailable(savedInstanceState: Bundle?) {
        if (shouldRequestNotificationsPermission()) {
            notificationsPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            startObservingLiveData()
        }

        // The Elvis operator runs unsureInitialization only on a fresh start, when
        // savedInstanceState is null.
        savedInstanceState ?: startupViewModel.unsureInitialization()
    }

    @Deprecated("Deprecated in Java")
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards results so the Play Services component can react to its own resolution request.
        playServicesLifecycleAwareComponent.onActivityResult(requestCode, resultCode)
    }

    /**
     * Exactly one of the switcher and the error view is visible at a time. The error branch also
     * rebinds the error text as a retry control.
     */
    @Synchronized
    fun showView(view: InitializerViews) {
        when (view) {
            InitializerViews.MainView -> {
                ViewUtils.show(dataBinding.activityStartupSplashViewSwitcher)
                ViewUtils.hide(dataBinding.activityStartupSplashError)
            }

            InitializerViews.ErrorViewInitializer -> {
                ViewUtils.show(dataBinding.activityStartupSplashError)
                ViewUtils.hide(dataBinding.activityStartupSplashViewSwitcher)
                with(dataBinding.activityStartupSplashErrorText) {
                    setText(R.string.splash_error_text)
                    setOnClickListener {
                        viewModel.unsureInitialization()
                    }
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        when {
            // With one entry the activity is finished instead of popping down to an empty
            // container. With more than one, a single entry is popped, and with none the default
            // handling applies.
            supportFragmentManager.backStackEntryCount == 1 -> {
                finish()
            }

            supportFragmentManager.backStackEntryCount > 1 -> {
                supportFragmentManager.popBackStack()
            }

            else -> {
                super.onBackPressed()
            }
        }
    }

    private fun removeHandlerCallbacks() {
        viewSwitcherRunnable?.let {
            handler.removeCallbacks(it)
        }
    }

    private fun setStagingIndicatorIfNecessary() {
        dataBinding.activityStartupSplashStagingTextView.visibility =
            if (viewModel.isStagingEnabled()) View.VISIBLE else View.GONE
    }

    // set splash animations
    private fun setViewSwitcherInAndOutAnimations() {
        with(dataBinding.activityStartupSplashViewSwitcher) {
            setInAnimation(context, R.anim.view_transition_in_left)
            setOutAnimation(context, R.anim.view_transition_out_left)
        }
    }

    private fun shouldRequestNotificationsPermission(): Boolean {
        // True only on API 33 or later when the permission is not yet granted. On older devices,
        // or once granted, observation starts directly.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(
            this, Manifest.permission.POST_NOTIFICATIONS
        ) != PackageManager.PERMISSION_GRANTED
    }

    private fun startObservingLiveData() {
        with(startupViewModel) {
            // Observation is bound to this activity's lifecycle. States other than the four listed
            // are ignored.
            stateLiveData.observe(this@SplashActivity) {
                when (it.state) {
                    InitializerViewData.State.ShowSplash -> showView(InitializerViews.MainView)
                    InitializerViewData.State.ForceUpdate -> showForceUpdateScreen(it.forceUpdatePlayStoreUrl)
                    InitializerViewData.State.InitializationSuccess -> startMainActivity()
                    InitializerViewData.State.InitializationFailed -> showView(InitializerViews.ErrorViewInitializer)
                    else -> {
                    }
                }
            }
        }
    }

    private fun showForceUpdateScreen(forceUpdatePlayStoreUrl: String?) {
        ForceUpdateActivity.start(this, forceUpdatePlayStoreUrl)
        // Finishing removes the splash from the back stack, so Back from the update screen does
        // not return here.
        finish()
    }

    private fun startMainActivity() {
        // The started app registers the device's push token (as the older StartupActivity did).
        fcmOperations.run()
        // The parameters this start stored are read back into memory for the screens that use them.
        parametersController.isParametersAvailable()
        // The callback finishes the splash and replaces the default transition with a fade.
        homepageEntryPoint(this@SplashActivity) {
            finish()
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }
    }

    private fun disableViewSwitching() {
        switchView = false
    }

    private fun enableViewSwitching() {
        switchView = true
    }

    companion object {
        /**
         * Delay in milliseconds before the splash switcher advances: 4000 ms is 4 seconds.
         */
        private const val SPLASH_TIME_UNTIL_NOTIFICATION: Int = 4000
    }

    enum class InitializerViews {
        MainView,
        ErrorViewInitializer
    }

    inner class ViewSwitcherRunnable(private val switchOrder: Int) : Runnable {
        override fun run() {
            // Example: if initContentView ran twice, activitySwitchOrder is 2, and a runnable
            // still queued with 1 does nothing. It also does nothing after a pause has cleared
            // switchView.
            if (switchView && switchOrder == activitySwitchOrder) {
                dataBinding.activityStartupSplashViewSwitcher.showNext()
                // Clearing the gate limits each setup to one showNext.
                disableViewSwitching()
            }
        }
    }
}
