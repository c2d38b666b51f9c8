/*
 * Hosts the homepage. On a fresh creation it puts a HomepageFragment into the navigation content.
 * When a filters result comes back it opens search results, and start builds and launches its
 * intent.
 */
package com.daltatix.legacy

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.belvibex.verticals.base.activities.NavigationViewActivity
import com.belvibex.verticals.base.logic.search.Search
import com.belvibex.verticals.cars.application.InjectApplication
import com.prirotro.anticorruption.SearchResultsActivityRouter
import pl.otomoto.R

class HomepageActivity : NavigationViewActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null bundle means a fresh start. After recreation the fragment manager restores the
        // existing fragment, so the fragment is only added here.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.navigation_content, HomepageFragment()).commit()
        }
    }

    /** The last-search card's legacy filters form (request 9999) hands its fields on to the results, as the results screen takes them. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Search results open only when handleFiltering returns true for this request and result.
        if (Search.handleFiltering(requestCode, resultCode, data, (application as InjectApplication).appComponent.paramFieldsController())) {
            SearchResultsActivityRouter.start(this, false, false)
        }
    }

    companion object {
        fun start(from: Context, whitDeepLink: String?, adIdHash: String) {
            Intent(from, HomepageActivity::class.java).apply {
                // CLEAR_TOP brings an existing homepage in the task to the top and finishes the
                // activities above it.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra("ad_id_hash", adIdHash)
                // The deep-link extra is added only when a URL is given, but the ad hash is always
                // put.
                whitDeepLink?.let { putExtra("DeepLinkUrl", it) }
            }.also {
                from.startActivity(it)
            }
        }
    }
}
