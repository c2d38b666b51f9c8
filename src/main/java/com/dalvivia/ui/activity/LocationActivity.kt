/*
 * Runs a location picker screen. On first creation it asks its view model to start the permission
 * flow, then handles the resulting one-shot event: it either navigates to region selection at once
 * or first requests location permissions. Once the permission dialog returns, the outcome is
 * tracked and the flow always moves on to region navigation, showing a snackbar only when access
 * was granted. When a child fragment reports a chosen location through the selector listener, the
 * view model stores it and the activity returns the mapped result to its caller. The origin extra
 * set by getIntent is read on each use and passed to navigation and tracking.
 */
package com.dalvivia.ui.activity

import android.Manifest.permission
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.belvibex.verticals.base.utils.permissions.PermissionUtil
import com.belvibex.verticals.cars.databinding.ActivityLocationsBinding
import com.google.android.material.snackbar.Snackbar
import com.dalvivia.data.LocationResultData
import com.dalvivia.navigation.LocationActivityNavigation
import com.dalvivia.ui.fragment.LocationContract
import com.dalvivia.ui.fragment.LocationFragmentSelectorListener
import com.dalvivia.ui.mappers.LocationResultDataToLocationResultMapper
import dagger.android.support.DaggerAppCompatActivity
import java.io.InvalidObjectException
import javax.inject.Inject
import pl.otomoto.R as StringR
import utils.R

open class LocationActivity : DaggerAppCompatActivity(), LocationFragmentSelectorListener {

    @Inject
    lateinit var navigation: LocationActivityNavigation

    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    @Inject
    lateinit var locationResultMapper: LocationResultDataToLocationResultMapper

    /**
     * Resolved lazily through the injected factory, so it is first touched in onCreate, after
     * Dagger injection has filled vmFactory.
     */
    private val viewModel by viewModels<LocationActivityViewModel> { vmFactory }

    private lateinit var binding: ActivityLocationsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLocationsBinding.inflate(layoutInflater)

        setContentView(binding.root)

        viewModel.run {
            locationState.observe(this@LocationActivity, ::onLocationState)
            locationEvent.observe(this@LocationActivity, ::onLocationEvent)
            // Only on a fresh start; after recreation from saved state the permission flow is not
            // started again, so the user is not prompted twice.
            if (savedInstanceState == null) {
                val arg = navigation.getCurrentLocationPickerArg(origin)
                invokeAction(LocationContract.Action.LocationPermission, arg)
            }
        }
        prepareToolbar()
    }

    private fun prepareToolbar() {
        setSupportActionBar(binding.toolbar.carsToolbar)
        binding.toolbar.carsToolbar.setNavigationOnClickListener { onToolbarNavigationClick(it) }
        supportActionBar?.run {
            setDisplayUseLogoEnabled(false)
            setDisplayHomeAsUpEnabled(true)
            title = null
        }
    }

    /**
     * Only ValidateLocationPermission is handled; any other event type throws, so adding an event
     * to the contract requires a branch here.
     */
    @Suppress("MagicNumber")
    private fun onLocationEvent(event: LocationContract.Event) {
        when (event) {
            is LocationContract.Event.ValidateLocationPermission -> validateLocationPermission()
            else -> throw InvalidObjectException("WrongObjectType")
        }
    }

    private fun validateLocationPermission() {
        // With permission already held, the system dialog is skipped and region navigation starts
        // directly.
        if (hasRuntimePermission()) {
            navigation.navigateToRegion(origin)
        } else {
            askForRuntimePermissions()
        }
    }

    private fun hasRuntimePermission(): Boolean {
        return PermissionUtil.checkPermissionsGranted(
            this,
            permission.ACCESS_FINE_LOCATION,
            permission.ACCESS_COARSE_LOCATION
        )
    }

    private fun askForRuntimePermissions() {
        PermissionUtil.requestPermission(this, REQUEST_LOCATION, *PERMISSIONS_LOCATION)
    }

    private fun onLocationState(state: LocationContract.State) {
        // nothing
    }

    private fun onToolbarNavigationClick(view: View) {
        onBackPressed()
    }

    /**
     * Pops fragments while more than one entry is on the back stack, so the first fragment is
     * never removed to leave an empty container. With one or no entries the activity finishes
     * without setting a result, which leaves the caller with RESULT_CANCELED.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    /**
     * Falls back to an empty string when the intent has no extras or lacks the key; getIntent
     * always sets it to one of the two origin values.
     */
    private val origin: String
        get() {
            return intent
                ?.extras
                ?.getString(PARAM_ORIGIN, "") ?: ""
        }

    @Suppress("MagicNumber")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Results for other request codes go to the superclass so that fragment permission
        // requests still get their callbacks.
        if (requestCode == REQUEST_LOCATION) {
            if (PermissionUtil.verifyPermissions(grantResults)) {
                showSnackBarPermissionGranted()
            }
            // Tracking and navigation run whether the permission was granted or denied; only the
            // snackbar depends on the outcome.
            viewModel.trackPromptDeviceLocationPermissionClick(origin, grantResults)
            navigation.navigateToRegion(origin)
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onClickResult(locationResultData: LocationResultData) {
        // The save is launched asynchronously and cannot be cancelled, so finishing right after
        // does not lose the stored location.
        viewModel.saveLocationResult(locationResultData)
        sendResultBack(locationResultData)
    }

    private fun sendResultBack(locationResultData: LocationResultData) {
        val intent = Intent()
        intent.putExtra(RESULT_LOCATION_OBJECT, locationResultMapper.map(locationResultData))
        setResult(Activity.RESULT_OK, intent)
        this@LocationActivity.finish()
    }

    /**
     * Every finish path, including back press and returning a result, uses the fade transition.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    private fun showSnackBarPermissionGranted() {
        val string = resources.getString(StringR.string.permission_granted)
        val title = SpannableStringBuilder().append(string)
        val color = ForegroundColorSpan(Color.WHITE)
        title.setSpan(color, 0, string.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Skips the snackbar if the permission result arrives before onCreate has inflated the
        // layout.
        if (::binding.isInitialized) {
            Snackbar.make(binding.container, title, Snackbar.LENGTH_SHORT).show()
        }
    }

    companion object {
        private const val REQUEST_LOCATION = 1
        private const val PARAM_ORIGIN = "PARAM_ORIGIN"
        private const val PARAM_ORIGIN_VALUE_POSTING = "posting_form"
        private const val PARAM_ORIGIN_VALUE_SEARCH = "advanced_search"

        private val PERMISSIONS_LOCATION = arrayOf(
            permission.ACCESS_COARSE_LOCATION,
            permission.ACCESS_FINE_LOCATION,
        )
        const val RESULT_LOCATION_OBJECT = "location"

        /**
         * isAdding true sets the origin to "posting_form"; false sets it to "advanced_search".
         */
        fun getIntent(context: Context, isAdding: Boolean): Intent {
            return Intent(context, LocationActivity::class.java).apply {
                putExtra(PARAM_ORIGIN, if (isAdding) PARAM_ORIGIN_VALUE_POSTING else PARAM_ORIGIN_VALUE_SEARCH)
            }
        }
    }
}
