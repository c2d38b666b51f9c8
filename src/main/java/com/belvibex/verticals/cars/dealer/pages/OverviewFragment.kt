/*
 * Shows one dealer's profile page inside the paged dealer screen: name, badge, registration year,
 * addresses, phones, email, website, opening hours and a map, all filled from DealerData by
 * renderView when setDealerData runs and again after recreation. Phone taps open a call dialog,
 * and its callbacks (call, onSms, onClose and the others) come back here and are tracked with
 * getTrackingInfo. The map is loaded lazily: renderMap requests it, onMapReady stores it, and
 * setLocationOnMap then draws a pin or a circle. Scroll position is shared with
 * DealerPageActivity, and only the selected page forwards it. The @State fields are saved and
 * restored through Bridge.
 */
package com.belvibex.verticals.cars.dealer.pages

import android.Manifest
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.core.content.ContextCompat

import butterknife.BindDimen
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.common.OnOneOffClickListener
import com.evernote.android.state.State
import com.belvibex.infrastructure.Logger
import com.belvibex.verticals.base.data.ad.Ad
import com.belvibex.verticals.base.data.net.responses.dealer.Dealer
import com.belvibex.verticals.base.helpers.IntentOpenHelper
import com.belvibex.verticals.base.trackers.ninja.NinjaFields
import com.belvibex.verticals.base.trackers.ninja.NinjaTracker
import com.belvibex.verticals.base.utils.permissions.PermissionUtil
import com.belvibex.verticals.base.utils.util.CarsStringUtils
import com.belvibex.verticals.base.utils.util.Log
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.ad.contact.view.dialogs.CallDialogFragment
import com.belvibex.verticals.cars.ad.contact.view.dialogs.CallDialogFragmentWithEmail
import com.belvibex.verticals.cars.ad.map.view.activities.CarsMapViewModelActivity
import com.belvibex.verticals.cars.ad.map.view.helpers.MapHelper
import com.belvibex.verticals.cars.databinding.DealerAddressBinding
import com.belvibex.verticals.cars.dealer.DealerData
import com.belvibex.verticals.cars.dealer.DealerPageActivity
import com.belvibex.verticals.cars.dealer.custom.views.PhonesView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.livefront.bridge.Bridge
import com.squareup.picasso.Picasso
import com.views.ViewUtils

import dagger.android.support.AndroidSupportInjection

class OverviewFragment : BaseFragment(), OnMapReadyCallback, CallDialogFragmentWithEmail.CallListener {

    private var googleMap: GoogleMap? = null
    private var mapFragment: SupportMapFragment? = null

    @State @JvmField var numericUserId: Int = 0 // sent as seller id in tracking
    @State @JvmField var isSelected: Boolean = false // only the selected page notifies the parent about scrolling
    @State @JvmField var totalScrollY: Int = 0 // last scroll position, handed to the parent after recreation
    /**
     * A null ad hides the share button and leaves map clicks without a handler.
     */
    @JvmField @State var ad: Ad? = null

    /**
     * Set in onViewCreated and released in onDestroyView, which dereferences it with !!, so it
     * assumes onViewCreated has already run.
     */
    private var unbinder: Unbinder? = null

    @BindView(R.id.dealerAddressLinearLayout) @JvmField var dealerAddressLinearLayout: LinearLayout? = null
    @BindView(R.id.dealerBadge) @JvmField var dealerBadge: ImageView? = null
    @BindView(R.id.dealerDate) @JvmField var dealerDate: TextView? = null
    @BindView(R.id.dealerName) @JvmField var dealerName: TextView? = null
    /**
     * This height and the one below serve as the scroll view's top padding, chosen by whether the
     * dealer has stands.
     */
    @BindDimen(R.dimen.dealer_page_header_height) @JvmField var dealerPageHeaderHeight: Int = 0
    @BindDimen(R.dimen.dealer_page_header_height_with_stands) @JvmField var dealerPageHeaderHeightWithStands: Int = 0
    @BindView(R.id.footerContainer) @JvmField var footerContainer: View? = null
    @BindView(R.id.mapContainer) @JvmField var mapContainer: View? = null
    @BindView(R.id.openHoursContainer) @JvmField var openHours: View? = null
    @BindView(R.id.phoneView) @JvmField var phonesView: PhonesView? = null
    @BindView(R.id.scrollView) @JvmField var scrollView: ScrollView? = null
    @BindView(R.id.message) @JvmField var sendMessage: TextView? = null
    @BindView(R.id.websiteContainer) @JvmField var website: View? = null

    /**
     * The old "dialog" fragment is removed in the same transaction that shows the new one, so at
     * most one opening-hours dialog is shown. The back stack entry lets Back dismiss it. The hours
     * are copied into an ArrayList to match what newInstance accepts.
     */
    private val openHoursListener = View.OnClickListener { view: View ->
        val transaction = childFragmentManager.beginTransaction()
        val previousDialogFragment = childFragmentManager.findFragmentByTag("dialog")
        if (previousDialogFragment != null) {
            transaction.remove(previousDialogFragment)
        }
        transaction.addToBackStack(null)
        trackOpenHoursClick()
        OpeningHoursDialogFragment.newInstance(ArrayList(getDealerData().openingHours)).show(transaction, "dialog")
    }
    /**
     * Shares the dealer's business site URL, or the ad URL when that is absent. If neither exists,
     * nothing is sent. The ad!! calls rely on initBottomBar only attaching this listener when ad
     * is non-null.
     */
    private val shareListener = View.OnClickListener {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getDealerData().name)

        if(ad?.dealerInfo?.businessSiteUrl != null) {
            shareIntent.putExtra(Intent.EXTRA_TEXT, ad!!.dealerInfo!!.businessSiteUrl)
        } else if (ad!!.url != null){
            shareIntent.putExtra(Intent.EXTRA_TEXT, ad!!.url)
        } else {
            return@OnClickListener
        }
        startActivity(Intent.createChooser(shareIntent, getString(R.string.share_ad)))
    }
    /**
     * Any exception from starting the viewer, for example when no app handles the URL, is logged
     * with a "dealer_page" domain instead of crashing the page.
     */
    private val websiteListener = View.OnClickListener {
        val url = getDealerData().websiteUrl
        if (url != null && url.length != 0) {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: Exception) {
                e.printStackTrace()
                Logger.logException(e, mapOf("domain" to "dealer_page"))
            }
        }
    }

    companion object {
        private val TAG = "OverviewFragment"


        const val NUMERIC_USER_ID = "numericUserId"

        @JvmStatic
        fun newInstance(numericUserId: Int, ad: Ad?): OverviewFragment {
            val fragment = OverviewFragment()
            fragment.setNumericUserId(numericUserId)
            fragment.setAd(ad)
            val args = Bundle()
            args.putInt(NUMERIC_USER_ID, numericUserId)
            fragment.arguments = args
            return fragment
        }

        /**
         * Matched in onRequestPermissionsResult to tell the call permission result apart from
         * other requests.
         */
        private const val CALL_PERMISSION_CODE = 12232
    }

    override fun setDealerData(dealerData: DealerData<Dealer.OpeningHourV2>) {
        super.setDealerData(dealerData)
        // Padding is updated before rendering because the new data may add or remove stands, and
        // that changes the header height.
        updateScrollViewPadding()
        renderView(dealerData)
    }

    private fun addAddressRow(standAddress: String) {
        // Skipped while detached, because inflating needs the host's layoutInflater.
        if (activity != null && isAdded) {
            val binding = DealerAddressBinding.inflate(layoutInflater, dealerAddressLinearLayout, true)
            binding.dealerAddress.text = standAddress
        }
    }

    private fun askForRuntimePermissions() {
        if (isAdded) {
            PermissionUtil.requestPermission(this, CALL_PERMISSION_CODE, Manifest.permission.CALL_PHONE)
        }
    }

    private fun calculateScrollViewPaddingTop(): Int {
        val scrollTop: Int
        if (hasStands()) {
            scrollTop = dealerPageHeaderHeightWithStands
        } else {
            scrollTop = dealerPageHeaderHeight
        }
        return scrollTop
    }

    /**
     * With the map gone, the footer gets a 24dp top margin. showMap puts it back to 0.
     */
    private fun disableMap() {
        mapContainer?.visibility = View.GONE
        val px = ViewUtils.convertDpToPixel(24f, context).toInt()
        val params = footerContainer?.getLayoutParams() as? LinearLayout.LayoutParams
        params?.setMargins(0,px,0,0)
    }

    /**
     * Every tracking event starts from these base fields. For call-tracking ads, the last selected
     * phone with its whitespace removed is added as "iovox_vn".
     */
    private fun getTrackingInfo(type: NinjaTracker.EventType): MutableMap<String, Any> {
        val info = HashMap<String, Any>()
        info["touch_point_page"] = "seller_listing"
        info["seller_id"] = numericUserId
        info["event_type"] = type.toString()
        info["business_model"] = NinjaFields.BusinessModel.CLASSIFIEDS.toString()

        ad?.let {
         if(it.isFromCallTrackingUser()){
             info.put("iovox_vn", CarsStringUtils.removeWhitespace(selectedPhone))
         }
        }
        return info
    }

    private fun hasCallRuntimePermission(): Boolean {
        return PermissionUtil.checkPermissionsGranted(context, Manifest.permission.CALL_PHONE)
    }

    private fun hasRuntimePermission(): Boolean {
        return PermissionUtil.checkPermissionsGranted(context, Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /**
     * SRC_ATOP tints only the opaque pixels of each icon, so the icon shapes stay and take the
     * accent colour.
     */
    private fun initBottomBar(view: View) {
        val bottomBar = view.findViewById<LinearLayout>(R.id.bottomBar)
        val shareContainer = bottomBar.findViewById<View>(R.id.shareContainer)

       val accentColor = ContextCompat.getColor(requireContext(), R.color.cars_blue)
        val porterDuffMode = PorterDuff.Mode.SRC_ATOP

        bottomBar.findViewById<ImageView>(R.id.openHoursIcon).colorFilter = PorterDuffColorFilter(accentColor, porterDuffMode)
        bottomBar.findViewById<ImageView>(R.id.websiteIcon).colorFilter = PorterDuffColorFilter(accentColor, porterDuffMode)
        bottomBar.findViewById<ImageView>(R.id.shareIcon).colorFilter = PorterDuffColorFilter(accentColor, porterDuffMode)

        openHours!!.setOnClickListener(openHoursListener)

        if(ad == null){
            shareContainer.visibility = View.GONE
        } else {
            shareContainer.setOnClickListener(object : OnOneOffClickListener() {
                override fun onSingleClick(v: View) {
                    shareListener.onClick(v)
                }
            })
        }
    }

    private fun initMap() {
        mapContainer?.visibility = View.VISIBLE
        // The map fragment is a child declared in the layout. getMapAsync calls onMapReady later,
        // and drawing happens there.
        mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        mapFragment?.getMapAsync(this)
    }

    private fun initScrollView() {
        updateScrollViewPadding()
        scrollView?.setClipToPadding(false)
    }

    /**
     * Only the selected page forwards scroll offsets, so pages that are not visible never move the
     * parent's header.
     */
    private fun notifyParent(index: Int) {
        if (activity != null && activity is DealerPageActivity && isSelected) {
            (activity as? DealerPageActivity)?.onScroll(index)
        }
    }

    /**
     * Stand addresses take priority, and the dealer's own address is used only when no stand has a
     * valid one. Example: stands "A" and "" with address "B" gives ["A"], while no stands with
     * address "B" gives ["B"].
     */
    private fun populateAddressesList(address: String?): List<String> {
        val addresses = ArrayList<String>()
        val stands = getDealerData().stands
        if (stands != null) {
            for (standsInfo in stands) {
                if (isValid(standsInfo.address)) {
                    addresses.add(standsInfo.address!!)
                }
            }
        }
        if (addresses.isEmpty() && isValid(address)) {
            addresses.add(address!!)
        }
        return addresses
    }

    /**
     * On the first render with the map feature, the map is requested asynchronously. Later renders
     * reuse googleMap and reposition it directly.
     */
    private fun renderMap() {
        if (dealerData.hasMapFeature()) {
            if (googleMap == null) {
                initMap()
            } else {
                setLocationOnMap()
            }
        } else {
            disableMap()
        }
    }

    private fun renderView(dealer: DealerData<Dealer.OpeningHourV2>) {
        setDate(dealer.registrationDate)
        setDealerBadge(dealer.badgeUrl)
        if (dealer.name != null) {
            setName(CarsStringUtils.fromHtml(dealer.name).toString())
        }
        setAddress(dealer.address)
        setSendMessage(dealer.email)
        setOpeningHours(dealer.openingHours.isNotEmpty())
        setPhones(dealer.phones)
        setWebsite(dealer.websiteUrl)
        // The map comes last, since it may only start an asynchronous load.
        renderMap()
    }

    // Dialog Fragment
    private var selectedPhone: String? = null
    /**
     * Stored 1-based (tap index + 1), so tracking buttons read "bottom_1", "bottom_2" and so on.
     * Together with selectedPhone it is read by startCallActivity and getTrackingInfo.
     */
    private var selectedPhoneIndex: Int = 0

    /**
     * After recreation the FragmentManager brings the call dialog back, but its listener reference
     * is gone. It is found by the same tag used in createAndShowCallDialogFragment and pointed
     * back at this fragment.
     */
    private fun restoreDialogFragmentListeners() {
        val fragmentByTag = childFragmentManager.findFragmentByTag("CallDialogFragment")
        if (fragmentByTag != null) {
            (fragmentByTag as? CallDialogFragment)?.callListener = this
        }
    }

    private fun restoreState(savedInstanceState: Bundle) {
        Bridge.restoreInstanceState(this, savedInstanceState)
    }

    private fun setAddress(address: String?) {
        val addressList = populateAddressesList(address)

        if (addressList.isEmpty()) {
            dealerAddressLinearLayout?.visibility = View.GONE
            return
        }

        // Old rows are removed first so repeated renders do not stack duplicate addresses.
        dealerAddressLinearLayout?.removeAllViews()
        dealerAddressLinearLayout?.visibility = View.VISIBLE

        for (addressInfo in addressList) {
            addAddressRow(addressInfo)
        }
    }

    /**
     * Example: "03-2015" has its separator at index 2 and a length of 7, and 7 - 2 = 5, so "2015"
     * is shown. "2015-03-01" gives 10 - 4 = 6, so the date stays invisible.
     */
    private fun setDate(userRegistrationDate: String?) {
        if (userRegistrationDate != null && userRegistrationDate.length > 0) {
            val yearIndex = userRegistrationDate.indexOf("-")
            val length = userRegistrationDate.length
            // Only a four digit year after the separator is shown
            if (yearIndex > 0 && (length - yearIndex) == 5) {
                if (dealerDate != null) {
                    dealerDate?.text = resources.getString(R.string.ad_details_registration_date,
                            userRegistrationDate.substring(yearIndex + 1, length))

                }
                dealerDate?.visibility = TextView.VISIBLE
            } else {
                dealerDate?.visibility = View.INVISIBLE
            }
        } else {
            dealerDate?.visibility = View.INVISIBLE
        }
    }

    private fun setDealerBadge(badgeUrl: String?) {
        dealerBadge?.visibility = if (isValid(badgeUrl)) View.VISIBLE else View.GONE

        if (isValid(badgeUrl) && dealerBadge != null) {
            Picasso.get().load(badgeUrl).fit().into(dealerBadge)
        }
    }

    /**
     * A (0,0) coordinate counts as no location and hides the map, but the camera is still moved. A
     * radius of 0 draws a pin, and any other radius draws a circle instead. clear() runs first so
     * repeated calls never stack shapes.
     */
    private fun setLocationOnMap() {
        val latLng = MapHelper.getMapCoordinates(getDealerData())

        if (latLng.latitude == 0.0 && latLng.longitude == 0.0) {
            disableMap()
        } else {
            showMap()
        }

        if (googleMap != null) {
            googleMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, getDealerData().mapZoom.toFloat()))
        }

        val mapRadius = MapHelper.getMapRadius(getDealerData())
        if (mapRadius == 0) {
            if (googleMap != null) {
                googleMap!!.clear()
                googleMap!!.addMarker(MarkerOptions()
                        .title(if (TextUtils.isEmpty(getDealerData().name)) "" else getDealerData().name)
                        .snippet(getDealerData().userType)
                        .position(latLng)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_location)))
            }
        } else {
            if (googleMap != null) {
                googleMap!!.clear()
                googleMap!!.addCircle(MapHelper.createCircle(mapFragment!!.requireContext(), latLng, mapRadius))
            }
        }


    }

    private fun setName(name: String?) {
        dealerName?.let {it.text = if (isValid(name)) name else "" }
    }

    private fun setOpeningHours(hasOpeningHours: Boolean) {
        openHours?.visibility = if (hasOpeningHours) View.VISIBLE else View.GONE
    }

    /**
     * A tap records the phone and opens the call dialog, titled with all numbers joined by ", ".
     * onPhoneShow only records the selection and tracks that the number was revealed.
     */
    private fun setPhones(phones: List<Dealer.Phone>) {
        phonesView?.setPhones(phones)
        phonesView?.setPhoneListener(object : PhonesView.PhoneListener {
            override fun onPhoneClicked(phone: String, index: Int) {
                selectedPhone = phone
                selectedPhoneIndex = index + 1
                createAndShowCallDialogFragment(phone, TextUtils.join(", ", phones.map { it.phone }))
            }

            override fun onPhoneShow(phone: String, index: Int) {
                selectedPhoneIndex =  index + 1;
                selectedPhone = phone
                val info = getTrackingInfo(NinjaTracker.EventType.CLICK)
                info["touch_point_button"] = "bottom_$selectedPhoneIndex"
                carsTracker.trackWithNinja("reply_phone_show", info)
            }
        })
    }

    private fun setSendMessage(adminAccountEmail: String?) {
        if (TextUtils.isEmpty(adminAccountEmail)) {
            sendMessage?.visibility = View.GONE
        } else {
            sendMessage?.visibility = View.VISIBLE
            sendMessage?.setOnClickListener {
                // ACTION_SENDTO with a bare "mailto:" limits the chooser to mail apps. The
                // recipient goes in EXTRA_EMAIL as an array, which is what that extra holds.
                val intent = Intent(Intent.ACTION_SENDTO)
                intent.data = Uri.parse("mailto:")
                intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(adminAccountEmail))
                startActivity(Intent.createChooser(intent, getString(R.string.dealer_page_email)))
                carsTracker.trackWithNinja("reply_message_email", getTrackingInfo(NinjaTracker.EventType.CLICK))
            }
        }
    }

    private fun setWebsite(url: String?) {
        if (isValid(url)) {
            website?.visibility = View.VISIBLE
            website?.setOnClickListener(websiteListener)
        } else {
            website?.visibility = View.GONE
        }
    }

    private fun showMap() {
        mapContainer?.visibility = View.VISIBLE
        val px = ViewUtils.convertDpToPixel(0f, context).toInt()
        val params = footerContainer?.getLayoutParams() as? LinearLayout.LayoutParams
        params?.setMargins(0,px,0,0);

    }

    /**
     * Dials selectedPhone, the number from the most recent phone tap in setPhones.
     */
    private fun startCallActivity() {
        val info = getTrackingInfo(NinjaTracker.EventType.CLICK)
        info["touch_point_button"] = "bottom_$selectedPhoneIndex"
        carsTracker.trackWithNinja("reply_phone_call", info)
        startActivity(IntentOpenHelper.generateCallMessageIntent(selectedPhone))
    }

    private fun trackOpenHoursClick() {
        carsTracker.trackWithNinja("opening_hours", getTrackingInfo(NinjaTracker.EventType.CLICK))
    }

    private fun trackShowMap() {
        val info = HashMap<String, Any>()
        info["touch_point_page"] = "seller_listing"
        // ad!! relies on onMapReady only installing the map click listener that calls this when ad
        // is non-null.
        carsTracker.trackWithNinja("show_map", ad!!, info)
    }

    private fun updateScrollViewPadding() {
        scrollView?.setPadding(0, calculateScrollViewPaddingTop(), 0, 0)

    }

    override fun call() {
        // Below Android M the permission is granted at install time. From M on it is checked at
        // runtime, and when it is missing a request is made. onRequestPermissionsResult calls
        // call() again once the user grants it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            startCallActivity()
        } else if (hasCallRuntimePermission()) {
            startCallActivity()
        } else {
            askForRuntimePermissions()
        }
    }

    fun createAndShowCallDialogFragment(phoneNo: String?, title: String?) {
        val callDialogFragment = CallDialogFragment.newInstance(phoneNo, title, ad)
        callDialogFragment.touchPointPage = "seller_listing"

        callDialogFragment.callListener = this
        // This tag must match the one restoreDialogFragmentListeners looks up.
        callDialogFragment.show(childFragmentManager, "CallDialogFragment")
        val info = getTrackingInfo(NinjaTracker.EventType.CLICK)
        carsTracker.trackWithNinja("reply_phone_1step", info)
    }

    /**
     * True only for a non-null, non-empty string. A string of only spaces still counts as valid.
     */
    fun isValid(field: String?): Boolean {
        return field != null && !TextUtils.isEmpty(field)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        if (savedInstanceState != null) {
            // To make it simple, always re-fresh everything
            if (getDealerData() != null) {
                renderView(getDealerData())
            }

            // Hand the restored scroll position to the parent once the scroll view is laid out
            if (isSelected) {
                // The listener removes itself on its first layout pass, so the restored position
                // is sent only once.
                scrollView?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        ViewUtils.removeOnGlobalLayoutListener(scrollView, this)
                        (activity as? DealerPageActivity)?.onScroll(totalScrollY)
                    }
                })
            }
        }
        // Runs on every creation, not only after restore, so a dialog that survived recreation
        // calls back here.
        restoreDialogFragmentListeners()
    }

    override fun onClose(hasSelectedOption: Boolean) {
        // A cancel is tracked only when the dialog closed without any option being chosen.
        if (!hasSelectedOption) {
            val info = getTrackingInfo(NinjaTracker.EventType.CLICK)
            carsTracker.trackWithNinja("reply_phone_cancel", info)
        }
    }

    override fun onCopyContact() {
        val info = getTrackingInfo(NinjaTracker.EventType.CLICK)
        carsTracker.trackWithNinja("reply_phone_copy_number", info)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so injected members are ready before the base class
        // uses them.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateContact() {
        val info = getTrackingInfo(NinjaTracker.EventType.CLICK)
        carsTracker.trackWithNinja("reply_phone_create_contact", info)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_dealer_overview, container, false)
    }

    override fun onDestroyView() {
        unbinder!!.unbind()
        // The child map fragment is removed with commitAllowingStateLoss because this can run
        // after state has been saved. The map references are cleared so the next view gets a fresh
        // map through initMap.
        val mapFragment = childFragmentManager.findFragmentById(R.id.map)
        if (mapFragment != null) {
            val ft = childFragmentManager.beginTransaction()
            ft.remove(mapFragment)
            ft.commitAllowingStateLoss()
        }
        googleMap = null
        this.mapFragment = null
        super.onDestroyView()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        if (mapFragment != null) {
            // The map fragment's view is made visible only if it exists, since requireView would
            // throw otherwise.
            val view = if (mapFragment?.view == null) null else mapFragment?.requireView()

            view?.let{it.visibility = View.VISIBLE }
        }

        googleMap.uiSettings.isMapToolbarEnabled = false
        googleMap.mapType = GoogleMap.MAP_TYPE_NORMAL
        // Setting the my-location layer is only attempted when location permission is held. Any
        // SecurityException it still throws is ignored.
        if (hasRuntimePermission()) {
            try {
                googleMap.isMyLocationEnabled = false
            } catch (ignored: SecurityException) {
            }

        }
        googleMap.isTrafficEnabled = false
        googleMap.isIndoorEnabled = false
        googleMap.isBuildingsEnabled = true
        googleMap.uiSettings.isZoomControlsEnabled = false

        // Map clicks open the full map screen for the ad only when an ad is present.
        ad?.let {  googleMap.setOnMapClickListener { latLng ->
            trackShowMap()
            CarsMapViewModelActivity.startActivity(requireContext(), ad!!)
        }}

        // The location is drawn last, once the map settings are applied.
        setLocationOnMap()
    }

    /**
     * When the page sits at the top, the parent is told 0. When the stored offset is below
     * DealerPageActivity.TAB_LIMIT and the view is not both scrolled and still able to scroll
     * down, it is reset to the top on the next frame.
     */
    override fun onPageSelected() {
        isSelected = true

        scrollView?.let { scrollView ->
            if (scrollView.scrollY == 0) {
                Log.d(TAG, "No scroll amount, notify parent 0")
                notifyParent(0)
            }
            val canScrollVertically = scrollView.canScrollVertically(1)
            val isScrolled: Boolean
            isScrolled = scrollView.scrollY>0
            if (this.totalScrollY < DealerPageActivity.TAB_LIMIT && !(canScrollVertically && isScrolled)) {
                // Reset the scroll position once the view has been laid out
                scrollView.post {
                    Log.d(TAG, "Restore pos")
                    scrollView.scrollTo(0, 0)
                }
            }
        }

    }

    override fun onPageUnselected() {
        isSelected = false
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == CALL_PERMISSION_CODE) {
            // When the permission is denied, nothing further happens.
            if (PermissionUtil.verifyPermissions(grantResults)) {
                call()
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Bridge writes the @State fields here and restoreState reads them back in onViewCreated.
        Bridge.saveInstanceState(this, outState)
    }

    /**
     * The parent drives the scroll. The offset is applied, stored for recreation and echoed back
     * to the parent only while this page is selected.
     */
    override fun onScroll(scrollY: Int, firstScroll: Boolean, dragging: Boolean) {
        Log.d(TAG, "Scroll y: $scrollY")
        scrollView?.scrollTo(0, scrollY)
        totalScrollY = scrollY
        notifyParent(scrollY)
    }

    override fun onSms() {
        val info = getTrackingInfo(NinjaTracker.EventType.CLICK)
        carsTracker.trackWithNinja("reply_phone_sms", info)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding comes first because initScrollView and initBottomBar use the bound views, and
        // openHours!! would fail otherwise.
        unbinder = ButterKnife.bind(this, view)

        if(arguments != null) {
            numericUserId = requireArguments().getInt(NUMERIC_USER_ID)
        }
        initScrollView()

        // State is restored before initBottomBar so the restored ad decides whether the share
        // button shows.
        savedInstanceState?.let{restoreState(savedInstanceState)}

        initBottomBar(view)
    }

    fun setAd(ad: Ad?) {
        this.ad = ad
    }

    fun setNumericUserId(numericUserId: Int) {
        this.numericUserId = numericUserId
    }


}
