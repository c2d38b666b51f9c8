/*
 * Hosts one ad's detail screen. It reads the ad URL, id, own-ad flag and hash from the launching
 * intent and places a SingleAdLoadableFragment in the container. It rebuilds that fragment
 * whenever a RefreshAdScreenEvent arrives on the default EventBus. The subscription exists only
 * between onStart and onStop. The companion starters are the intended way to build that intent,
 * and at least one of them must set KEY_AD_URL or no fragment is shown.
 */
package com.belvibex.verticals.cars.ad.detail.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.belvibex.verticals.base.activities.BaseActivity
import com.belvibex.verticals.base.data.ad.Ad
import com.belvibex.verticals.base.eventbus.RefreshAdScreenEvent
import com.belvibex.verticals.base.interfaces.RotatingAdsInterface
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.ad.detail.view.fragments.BaseAdFragment
import com.belvibex.verticals.cars.ad.detail.view.fragments.SingleAdLoadableFragment
import com.belvibex.verticals.cars.ad.detail.view.interfaces.ToolbarHolder
import dagger.android.AndroidInjection
import java.util.ArrayList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class SingleAdActivity : BaseActivity(), ToolbarHolder, RotatingAdsInterface {

    /**
     * Set true in onStop and false in onStart, and read through hasStopped().
     */
    private var activityHasStopped = false
    private val cachedToolbar: Toolbar by lazy {
        findViewById(R.id.cars_toolbar)
    }
    private var rootView: View? = null

    /**
     * Does nothing unless the extras contain KEY_AD_URL, even an empty one. Missing id or hash
     * extras reach newInstance as null.
     */
    private fun getAndReplaceLoadableAd() {
        val bundle: Bundle? = intent.extras
        if (bundle != null && bundle.containsKey(KEY_AD_URL)) {
            val adUrl = bundle.getString(KEY_AD_URL)
            val adId = bundle.getString(KEY_AD_ID)
            val myOwn = bundle.getBoolean(KEY_MY_OWN)
            // This key is a literal that matches only the four-argument starter, so the other two
            // starters leave it null.
            val adIdHash = bundle.getString("ad_id_hash")
            val fragment = SingleAdLoadableFragment.newInstance(adId, adUrl, myOwn, adIdHash)
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, fragment)
                .commit()
        }
    }

    override fun getAds(dfpPosition: Int): ArrayList<Ad> {
        // Falls back to an empty list when no fragment is registered under this tag or it is not a
        // BaseAdFragment. The replace calls in this class add their fragment without a tag.
        val fragmentByTag: Fragment? = supportFragmentManager.findFragmentByTag("BaseAdFragment")
        return if (fragmentByTag is BaseAdFragment) {
            fragmentByTag.getAds(dfpPosition)
        } else ArrayList()
    }

    override val toolbar: Toolbar
        get() = cachedToolbar

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so injected members are set before any restored
        // fragments are attached.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_advert_single)
        rootView = findViewById(R.id.activity_advert_single_root)
        // toolbar here resolves to cachedToolbar. Its lazy lookup must first run after
        // setContentView, or findViewById finds no view for the non-null property.
        setSupportActionBar(toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setTitle(null)
        }
        // After recreation the fragment manager restores the existing fragment, so adding one
        // again would stack a duplicate.
        if (savedInstanceState == null) {
            getAndReplaceLoadableAd()
        }
    }

    public override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe
    fun onEvent(event: RefreshAdScreenEvent?) {
        val bundle: Bundle? = intent.extras
        if (bundle != null && bundle.containsKey(KEY_AD_URL)) {
            val adUrl = bundle.getString(KEY_AD_URL)
            val adId = bundle.getString(KEY_AD_ID)
            val myOwn = bundle.getBoolean(KEY_MY_OWN)
            val fragment = SingleAdLoadableFragment.newInstance(adId, adUrl, myOwn, bundle.getString("ad_id_hash"))
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, fragment)
                .commitAllowingStateLoss()
        }
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow, enabled in onCreate, closes the screen and does not navigate to
        // a parent.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    public override fun onStart() {
        super.onStart()
        activityHasStopped = false
        // Pairs with the unregister in onStop, so refresh events reach this screen only while it
        // is started.
        EventBus.getDefault().register(this)
    }

    public override fun onStop() {
        super.onStop()
        activityHasStopped = true
        EventBus.getDefault().unregister(this)
    }

    override fun adIsOnFocus(adId: String, adFeatures: List<String>, pagePosition: Int) {}
    override fun startTimer() {}
    override fun stopTimer() {}

    companion object {
        const val KEY_AD_URL = "adUri"
        const val KEY_AD_ID = "adId"
        const val KEY_MY_OWN = "myOwn"

        @JvmStatic
        fun startSingleAdActivity(context: Context, adUrl: String?, isMyOwn: Boolean) {
            val intent = Intent(context, SingleAdActivity::class.java)
            intent.putExtra(KEY_AD_URL, adUrl)
            intent.putExtra(KEY_MY_OWN, isMyOwn)
            context.startActivity(intent)
        }

        fun startSingleAdActivityForId(context: Context, adId: String?, isMyOwn: Boolean) {
            val intent = Intent(context, SingleAdActivity::class.java)
            // The empty URL still makes KEY_AD_URL present, which getAndReplaceLoadableAd requires
            // before it uses the id.
            intent.putExtra(KEY_AD_URL, "")
            intent.putExtra(KEY_MY_OWN, isMyOwn)
            intent.putExtra(KEY_AD_ID, adId)
            context.startActivity(intent)
        }

        @JvmStatic
        fun startSingleAdActivity(context: Context, adUrl: String?, isMyOwn: Boolean, adIdHash: String?) {
            val intent = Intent(context, SingleAdActivity::class.java)
            intent.putExtra(KEY_AD_URL, adUrl)
            intent.putExtra(KEY_MY_OWN, isMyOwn)
            intent.putExtra("ad_id_hash", adIdHash)
            context.startActivity(intent)
        }
    }

    fun hasStopped(): Boolean {
        return activityHasStopped
    }
}
