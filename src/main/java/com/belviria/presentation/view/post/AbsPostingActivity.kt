/*
 * Base posting screen that hosts either the new-ad fragment or the edit fragment, chosen from
 * intent extras. Subclasses provide both fragments, and Dagger injects the view model factory.
 */
package com.belviria.presentation.view.post

import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.belvibex.verticals.base.activities.SinglePaneActivity
import dagger.android.AndroidInjection
import javax.inject.Inject

abstract class AbsPostingActivity : SinglePaneActivity<Fragment>() {

    override fun getPageTitleRes() = pl.otomoto.R.string.menu_post_new_ad

    override fun hasToolbar(): Boolean = true
    override fun getHasElevation(): Boolean = true

    abstract val postingFragment: Fragment
    abstract val editFragment: Fragment

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    companion object {
        /**
         * Intent extra keys. Only SHOULD_DUPLICATE, EDIT_URL and AD_ID are read here.
         */
        const val CAT_ID = "catId"
        const val AD_ID = "adId"
        const val SHOULD_DUPLICATE = "shouldDuplicate"
        const val EDIT_URL = "editUrl"
    }

    /**
     * Either extra selects the edit screen, so AD_ID alone is enough without EDIT_URL; a duplicated ad (AD_ID with
     * SHOULD_DUPLICATE) is posted as a new one.
     */
    override fun createFragment(): Fragment = if (!intent.getBooleanExtra(SHOULD_DUPLICATE, false) && (intent.hasExtra(EDIT_URL) || intent.hasExtra(AD_ID)))
        /**
         * Example: AD_ID is present and SHOULD_DUPLICATE is missing, which defaults to false, so
         * the edit fragment is shown.
         */
        editFragment
    else
        postingFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so `factory` is set before the base class builds
        // the fragment.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Runs after onCreate has completed, once the base activity has set up its toolbar.
        setTitleTextColor(Color.BLACK)
    }
}
