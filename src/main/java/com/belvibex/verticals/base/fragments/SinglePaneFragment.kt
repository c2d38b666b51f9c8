/*
 * Hosts one child fragment in a container and can show a toolbar above it. The view comes from a
 * binding inflated once on first use. Back-stack listeners are registered while the view exists.
 * In onViewCreated the child is either created and added, or, after a state restore, found again
 * in the container. The toolbar is then shown or hidden according to hasToolbar(), and only when
 * it is shown are the padding, elevation, action bar and title set up. Subclasses supply the child
 * through createFragment() and can override the toolbar hooks.
 */
package com.belvibex.verticals.base.fragments

import android.animation.AnimatorInflater
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.miratra.toPx
import com.belvibex.verticals.cars.databinding.SinglePaneActivityBinding
import com.google.android.material.appbar.AppBarLayout
import com.views.ViewUtils
import dagger.android.support.DaggerFragment
import pl.otomoto.R

/**
 * Hosts a single child fragment in its container, optionally below a toolbar.
 */
abstract class SinglePaneFragment<T : Fragment> : DaggerFragment() {
    /**
     * Inflated on first access; every later access returns the same binding for as long as this
     * fragment instance lives.
     */
    private val db: SinglePaneActivityBinding by lazy {
        SinglePaneActivityBinding.inflate(layoutInflater)
    }
    private val backStateChangeListeners: ArrayList<BackStateChangeListener> = arrayListOf()
    /**
     * On each back-stack change, every registered listener receives whatever fragment now sits in
     * the container, or null if it is empty.
     */
    private val onBackStackChangedListener: () -> Unit = {
        backStateChangeListeners.forEach { listener: BackStateChangeListener ->
            listener.onChange(getCurrentTopFragment(childFragmentManager))
        }
    }
    private val backStackChangedListener = FragmentManager.OnBackStackChangedListener {
        onBackStackChangedListener()
    }

    var fragment: T? = null
        private set

    @VisibleForTesting
    var fragmentProvider: FragmentProvider<T>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // This is paired with the removal in onDestroyView, so each view lifetime registers the
        // listener once and it is not called when no view exists.
        childFragmentManager.addOnBackStackChangedListener(backStackChangedListener)
        return db.root
    }

    override fun onDestroyView() {
        childFragmentManager.removeOnBackStackChangedListener(backStackChangedListener)
        super.onDestroyView()
    }

    private fun getCurrentTopFragment(fm: FragmentManager): Fragment? = fm.findFragmentById(utils.R.id.container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val newFragment: T? = if (savedInstanceState == null) {
            // A provider, when one is set, takes precedence over createFragment(); this lets a
            // test inject the child.
            val fragmentToAdd: T? = if (fragmentProvider != null) fragmentProvider?.get() else createFragment()
            fragment = fragmentToAdd
            fragmentToAdd?.also {
                // The class's simple name is used as the transaction tag, and commit() runs the
                // transaction asynchronously.
                childFragmentManager.beginTransaction().replace(utils.R.id.container, it, it::class.simpleName).commit()
            }
        } else {
            // After restore, the child fragment manager has already recreated the child, so it is
            // looked up here rather than added a second time.
            childFragmentManager.findFragmentById(utils.R.id.container) as T
        }
        fragment = newFragment
        // With the default hasToolbar() of false, both the app bar and the toolbar are GONE and
        // initToolbar is skipped, so the container keeps its own top padding.
        db.includeToolbar.appbar.visibility = if (hasToolbar()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        getToolbar().visibility = if (hasToolbar()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        if (hasToolbar()) {
            initToolbar()
        }
    }

    abstract fun createFragment(): T

    open fun hasToolbar(): Boolean {
        return false
    }

    open val hasElevation: Boolean
        get() = true

    interface FragmentProvider<T : Fragment> {
        /**
         * Gets the instance which should be used as fragment
         */
        fun get(): T
    }

    interface BackStateChangeListener {
        fun onChange(topFragment: Fragment?)
    }

    /**
     * A value of -1 means there is no resource, and initToolbar falls back to getPageTitle().
     */
    open fun getPageTitleRes(): Int = -1

    open fun getPageTitle(): String = ""

    private fun getToolbar(): Toolbar = db.includeToolbar.toolbar.carsToolbar

    private fun initToolbar() {
        val toolbarSize: Int = ViewUtils.getToolbarSize(requireContext())
        val elevation: Int = 4.toPx
        // Pads the container by the toolbar height so that content starts below the toolbar; the
        // app bar itself is made 4dp taller to leave room for the shadow.
        setContainerTopPadding(toolbarSize)
        db.includeToolbar.appbar.layoutParams.height = toolbarSize + elevation
        if (hasElevation) {
            ViewCompat.setElevation(getToolbar(), elevation.toFloat())
        }

        val activity = activity
        if (activity is AppCompatActivity) {
            val localActivity: AppCompatActivity = activity
            localActivity.setSupportActionBar(getToolbar())
            val supportActionBar = localActivity.supportActionBar
            // The up arrow is shown when canGoBack is true, which is the default.
            supportActionBar?.setDisplayHomeAsUpEnabled(canGoBack)
        }
        if (getPageTitleRes() != -1) {
            getToolbar().title = resources.getString(getPageTitleRes())
        } else {
            getToolbar().title = getPageTitle()
        }
    }

    private fun setContainerTopPadding(pad: Int) {
        db.container.setPadding(
            db.container.paddingLeft,
            pad,
            db.container.paddingRight,
            db.container.paddingBottom
        )
    }

    fun addOnBackStatsChangeListener(l: BackStateChangeListener) {
        backStateChangeListeners.add(l)
    }

    fun setTitleTextColor(color: Int) {
        getToolbar().setTitleTextColor(color)
    }

    /**
     * Allow to control display of the toolbar
     *
     * @param show <code>true</code> to show the toolbar, <code>false</code> to hide it
     */
    fun showToolbar(show: Boolean) {
        // Expands or collapses the app bar with animation; the view is not hidden.
        db.includeToolbar.appbar.setExpanded(show, true)
    }

    fun applyNoElevation() {
        // Replaces the app bar's state list animator with the one loaded from this resource.
        db.includeToolbar.appbar.stateListAnimator = AnimatorInflater.loadStateListAnimator(
            requireContext(),
            R.animator.appbar_elevation_off
        )
    }

    /**
     * When enabled the toolbar scrolls with the content and the container loses its top padding;
     * when disabled the toolbar stays in place and the container is padded by the toolbar size.
     *
     * @param enable enables list scrolling effect
     */
    fun enableScrollEffects(enable: Boolean) {
        val params = getToolbar().layoutParams as AppBarLayout.LayoutParams
        // Enabled: with no padding, content starts under the toolbar, and SCROLL plus ENTER_ALWAYS
        // make the toolbar scroll away and come back on any upward scroll. Disabled: flags of 0
        // pin it, and the padding is restored.
        if (enable) {
            setContainerTopPadding(0)
            params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
        } else {
            setContainerTopPadding(ViewUtils.getToolbarSize(requireContext()))
            params.scrollFlags = 0
        }
        // The params object is reassigned so the toolbar picks up the new scroll flags.
        getToolbar().layoutParams = params
    }

    open val canGoBack: Boolean
        get() = true
}
