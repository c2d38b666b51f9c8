package com.daltatix.legacy

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * One card of the home page: its view is created once, then filled for each selected category.
 */
interface HomePageCard {
    fun createView(inflater: LayoutInflater, container: ViewGroup): View

    fun showContent(categoryId: String)
}
