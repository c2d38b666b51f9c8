/*
 * Shows an ad's location on a Google map and, on request, draws a route from the user's current
 * location to it. onCreate restores the ad and map type from saved state or the launch intent and
 * finishes if the ad lacks coordinates. Otherwise it wires three lifecycle-bound components and
 * attaches a map fragment. When the map is ready, the view model loads user data, and its live
 * data events then set up the map, draw a route or report that none was found. The route button
 * runs permission checks, then location updates; each delivered location starts a directions
 * request.
 */
package com.belvibex.verticals.cars.ad.map.view.activities

import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.belvibex.verticals.base.data.ad.Ad
import com.belvibex.verticals.base.data.net.responses.directions.MapRoute
import com.belvibex.verticals.base.utils.util.CarsSnackBar
import com.belvibex.verticals.cars.ad.map.view.components.LocationComponent
import com.belvibex.verticals.cars.ad.map.view.components.LocationPermissionsComponent
import com.belvibex.verticals.cars.ad.map.view.components.MapComponent
import com.belvibex.verticals.cars.ad.map.viewmodel.viewdata.DirectionsViewData
import com.belvibex.verticals.cars.ad.map.viewmodel.viewmodels.DirectionsViewModel
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.databinding.ActivityMapMvvmBinding
import com.belvibex.verticals.cars.mvvmx.view.activities.BaseMvvmViewModelActivity
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import dagger.android.AndroidInjection

class CarsMapViewModelActivity : BaseMvvmViewModelActivity<ActivityMapMvvmBinding, DirectionsViewModel>(),
    OnMapReadyCallback {

    /**
     * These are assigned in onCreate only when the ad has coordinates; reading one before then
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mapComponent: MapComponent
    private lateinit var locationPermissionsComponent: LocationPermissionsComponent
    private lateinit var locationComponent: LocationComponent

    override val layoutResId = R.layout.activity_map_mvvm

    /**
     * Starts as the normal map, is restored from saved state, and is kept in step with the checked
     * menu item.
     */
    private var mapType: Int = GoogleMap.MAP_TYPE_NORMAL

    private var ad: Ad? = null

    /**
     * Kept in a field so one observer instance is registered; it forwards every emitted
     * DirectionsViewData to onMapViewDataChanged.
     */
    private val mapViewDataObserver: Observer<DirectionsViewData> = Observer { onMapViewDataChanged(it) }

    companion object {
        private const val KEY_AD = "ad"
        private const val KEY_MAP_TYPE = "mapType"

        /**
         * Start Map activity.
         *
         * @param context activity context
         * @param advert to be displayed
         */
        fun startActivity(context: Context, advert: Ad) {
            val intent = Intent(context, CarsMapViewModelActivity::class.java)
            intent.putExtra(KEY_AD, advert)
            // With CLEAR_TOP, if this activity already sits in the task, the activities above it
            // are removed.
            intent.flags =  Intent.FLAG_ACTIVITY_CLEAR_TOP
            context.startActivity(intent)
        }
    }

    private fun createLocationComponent() {
        // Each Location the component delivers is passed to getDirections, so each one can start a
        // directions request.
        locationComponent = LocationComponent.bindObserver(lifecycle, this) {
            getDirections(it)
        }
    }

    private fun createLocationPermissionsComponent() {
        locationPermissionsComponent = LocationPermissionsComponent.bindObserver(lifecycle)
    }

    private fun createMapComponent() {
        // The value the map component reports is shown as route text, and the show-route button is
        // hidden because the route is already displayed.
        mapComponent = MapComponent.bindObserver(lifecycle, this) {
            dataBinding.routeInfo.setText(it)
            dataBinding.routeInfo.visibility = View.VISIBLE
            dataBinding.showRouteBtn.visibility = View.GONE
        }
    }

    private fun createMapFragment() {
        val mapFragment = SupportMapFragment.newInstance()
        supportFragmentManager.beginTransaction()
                .replace(R.id.map_container, mapFragment)
                .commit()
        // The map arrives later through onMapReady, which is where user data is first requested.
        mapFragment.getMapAsync(this)
    }

    /**
     * Will start directions api call if the ad has map coordinates
     *
     * @param currentLocation current user location
     */
    private fun getDirections(currentLocation: Location) {
        ad?.let {
            if (it.mapLat != null && it.mapLon != null) {
                viewModel.getDirections(currentLocation, it.mapLat!!.toDouble(), it.mapLon!!.toDouble())
            }
        }
    }

    /**
     * True only for a non-null ad with both coordinates set; a null ad falls through to false. For
     * example, mapLat set with mapLon null gives false, and onCreate then finishes.
     */
    private fun isAdDataValid(ad: Ad?): Boolean {
        return ad?.let {
            if (it.mapLat != null && it.mapLon != null) return true
            return false
        } ?: false
    }

    private fun onMapViewDataChanged(mapViewData: DirectionsViewData) {
        // Unlisted events are ignored, but the loading indicator below is still hidden after every
        // event.
        when (mapViewData.event) {
            DirectionsViewData.Event.RouteNotFound -> {
                dataBinding.showRouteBtn.visibility = View.GONE
                CarsSnackBar.showSnackbarMessage(this, R.string.route_bot_found)
            }
            DirectionsViewData.Event.DrawRouteOnMap -> mapComponent.drawRoute(mapViewData.route.route)
            DirectionsViewData.Event.UserDataRetrieved -> {
                // getUserData is requested only from onMapReady, which is reached only after
                // onCreate's coordinate check passed, so ad is set here.
                mapComponent.setupMap(ad!!, locationPermissionsComponent, mapViewData.userDataRoute,
                    mapViewData.userDataCurrentLocation, mapType)
                setupButtonsVisibility(mapViewData.userDataRoute)
            }
            else -> {
            }
        }
        dataBinding.loadingInclude.loadIndicator.visibility = View.GONE
    }

    private fun observeLiveData() {
        viewModel.liveData.observe(this, mapViewDataObserver)
    }

    private fun setupActionBar() {
        setSupportActionBar(dataBinding.toolbar.carsToolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setTitle(R.string.map)
        }
    }

    private fun setupButtonsVisibility(userRoute: MapRoute?) {
        // The click listener is attached only once user data arrives, so the button does nothing
        // before then.
        dataBinding.showRouteBtn.setOnClickListener(::onShowRouteClicked)
        if (userRoute != null) {
            dataBinding.routeInfo.visibility = View.VISIBLE
        } else {
            dataBinding.routeInfo.visibility = View.GONE
        }
    }

    private fun onShowRouteClicked(view: View) {
        startLocationChecks()
    }

    private fun setupInstanceState(savedInstanceState: Bundle?) {
        // On recreation, both values come from the bundle written in onSaveInstanceState; on first
        // launch, the ad comes from the intent and mapType keeps its default.
        savedInstanceState?.let {
            mapType = it.getInt(KEY_MAP_TYPE)
            ad = it.getParcelable(KEY_AD)
        } ?: run {
            ad = intent.getParcelableExtra(KEY_AD)
        }
    }

    private fun startLocationChecks() {
        // startLocationUpdates runs once the checks pass; onRequestPermissionsResult passes the
        // same callback, so granting a prompt also continues the flow.
        locationPermissionsComponent.startLocationChecks(this, ::startLocationUpdates)
    }

    private fun startLocationUpdates() {
        locationComponent.startLocationUpdates(this)
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request and result codes are forwarded; the data intent is not passed on.
        locationComponent.onActivityResult(requestCode, resultCode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection precedes super.onCreate, as dagger.android expects, so injected fields such as
        // viewModelFactory are set before the base class runs.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        observeLiveData()
        setupActionBar()
        setupInstanceState(savedInstanceState)
        // Finishing and returning here skips component creation, so the lateinit fields stay unset
        // for an ad without coordinates.
        if (!isAdDataValid(ad)) {
            finish()
            return
        }
        // The components are created before the map fragment so mapComponent exists when
        // onMapReady fires.
        createMapComponent()
        createLocationComponent()
        createLocationPermissionsComponent()
        createMapFragment()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_map, menu)
        val normal = menu.findItem(R.id.action_map_normal)
        val satellite = menu.findItem(R.id.action_map_satellite)
        val hybrid = menu.findItem(R.id.action_map_hybrid)
        // Only these three types are matched; any other value leaves no item checked.
        when (mapType) {
            GoogleMap.MAP_TYPE_NORMAL -> normal.isChecked = true
            GoogleMap.MAP_TYPE_SATELLITE -> satellite.isChecked = true
            GoogleMap.MAP_TYPE_HYBRID -> hybrid.isChecked = true
        }
        return true
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // The component receives the map before user data is requested, because the
        // UserDataRetrieved event calls setupMap on it.
        mapComponent.onMapReady(googleMap)
        viewModel.getUserData()
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home finishes and returns true at once; the map type items fall through to the
        // superclass call.
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
            R.id.action_map_normal -> {
                item.isChecked = true
                mapType = GoogleMap.MAP_TYPE_NORMAL
                mapComponent.setMapType(mapType)
            }
            R.id.action_map_satellite -> {
                item.isChecked = true
                mapType = GoogleMap.MAP_TYPE_SATELLITE
                mapComponent.setMapType(mapType)
            }
            R.id.action_map_hybrid -> {
                item.isChecked = true
                mapType = GoogleMap.MAP_TYPE_HYBRID
                mapComponent.setMapType(mapType)
            }
            else -> {
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        locationPermissionsComponent.onRequestPermissionsResult(
            requestCode,
            grantResults,
            this,
            ::startLocationUpdates
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Both values are saved so a recreated activity restores them without rereading the
        // intent.
        outState.putInt(KEY_MAP_TYPE, mapType)
        outState.putParcelable(KEY_AD, ad)
        super.onSaveInstanceState(outState)
    }

    override fun createViewModel(): DirectionsViewModel {
        // Scoped to this activity, ViewModelProvider returns the same instance across
        // configuration changes.
        return ViewModelProvider(this, viewModelFactory).get(DirectionsViewModel::class.java)
    }

}
