package com.belvibex.verticals.cars.favourites.view.adapters.secondary

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * A pager adapter whose pages of type [T] keep their state when they leave the screen; only the
 * current page is resumed.
 */
abstract class DirectStateFragmentPagerAdapter<T : Fragment>(fm: FragmentManager) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
