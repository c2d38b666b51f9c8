/*
 * Builds a three-page inbox whose pages list conversations for the seller, buyer and archive
 * roles, in that order. initTabs attaches the pager adapter and lets configureTab label each tab
 * and tag it with its Role. It also tracks an event on every tab selection. selectTab and
 * showTabIcon address tabs in the same role-to-index order as the adapter, so all three mappings
 * must change together.
 */
package com.belvibex.messaging.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.belvibex.messaging.participant.Role
import com.belvibex.messaging.ui.databinding.FragmentMessagingBinding
import com.belvibex.messaging.ui.inbox.conversationslist.ConversationsListFragment
import com.belvibex.tracking.annotation.EventType
import com.belvibex.tracking.implementation.EventTracker
import com.google.android.material.tabs.TabLayout
import com.views.viewBinding
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import nexus.DSTabs

class MessagingFragment : DaggerFragment() {

    private val binding: FragmentMessagingBinding by viewBinding(FragmentMessagingBinding::bind)

    @Inject
    lateinit var tracker: EventTracker

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_messaging, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.title = ""
        initTabs()

        // Tracks the selling inbox only on first creation, so a restored fragment does not track
        // it again.
        if (savedInstanceState == null) {
            tracker.track("message_inbox_selling", EventType.EVENT, emptyMap())
        }

        binding.toolbar.setNavigationOnClickListener {
            activity?.finish()
        }
    }

    private fun initTabs() {
        binding.pager.adapter = TabsPagerAdapter(childFragmentManager)
        binding.tabs.setup(binding.pager, { tab, position -> configureTab(tab, position) }, null)
        binding.tabs.addOnTabSelectedListener(object : DSTabs.TabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Reads the Role that configureTab stored in the tag; a tab without one maps to an
                // empty event name, which is still tracked.
                val event = when (tab.tag as? Role) {
                    is Role.Archive -> "message_inbox_archive"
                    Role.Buyer -> "message_inbox_buying"
                    Role.Seller -> "message_inbox_selling"
                    else -> ""
                }
                tracker.track(event, EventType.EVENT, emptyMap())
            }
        })
        val tabsView: View = binding.tabs
        val viewTreeObserver = tabsView.viewTreeObserver
        // Runs once, before the first draw. It unregisters itself through the view's current
        // observer if the captured one is no longer alive, then styles tab 0 as selected and tabs
        // 1 and 2 as unselected; returning true lets that draw proceed.
        viewTreeObserver.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                if (viewTreeObserver.isAlive)
                    viewTreeObserver.removeOnPreDrawListener(this)
                else
                    tabsView.viewTreeObserver.removeOnPreDrawListener(this)

                binding.tabs.onTabSelected(0)
                binding.tabs.onTabUnselected(1)
                binding.tabs.onTabUnselected(2)
                return true
            }
        })
    }

    /**
     * Maps Seller, Buyer and Archive to pages 0, 1 and 2 to match getItem, then scrolls the pager
     * there with animation.
     */
    fun selectTab(role: Role) {
        val index = when (role) {
            Role.Seller -> 0
            Role.Buyer -> 1
            Role.Archive -> 2
        }
        binding.pager.setCurrentItem(index, true)
    }

    /**
     * Only the visible page reaches the resumed state; the other pages stay at most started.
     */
    class TabsPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int = 3

        /**
         * Any position other than 0 or 1 yields the archive list; getCount keeps positions within
         * 0 to 2.
         */
        override fun getItem(position: Int): Fragment = when (position) {
            0 -> ConversationsListFragment.create(Role.Seller)
            1 -> ConversationsListFragment.create(Role.Buyer)
            else -> ConversationsListFragment.create(Role.Archive)
        }
    }

    fun showTabIcon(role: Role, show: Boolean) {
        val tabIndex = when (role) {
            Role.Seller -> 0
            Role.Buyer -> 1
            Role.Archive -> 2
        }
        binding.tabs.showIcon(tabIndex, show)
    }

    private fun configureTab(tab: TabLayout.Tab, index: Int) {
        // Only tabs with a custom view get a label and a Role tag, so only their selections map to
        // an event name.
        if (tab.customView != null) {
            tab.customView?.findViewById<TextView>(R.id.text1)?.text = when (index) {
                0 -> {
                    tab.tag = Role.Seller
                    getString(R.string.chat_tab_selling)
                }
                1 -> {
                    tab.tag = Role.Buyer
                    getString(R.string.chat_tab_buying)
                }
                else -> {
                    tab.tag = Role.Archive
                    getString(R.string.messaging_archive)
                }
            }
        }
    }
}
