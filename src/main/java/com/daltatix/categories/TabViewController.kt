/*
 * Builds one tab view for a category from an inflated layout, shows its icon and label, and
 * recolours icon and label together when the tab is selected or unselected. Every new tab starts
 * in the unselected colour, so the caller must call setSelected for the chosen tab.
 */
package com.daltatix.categories

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.belvibex.domain.model.categories.Category
import com.google.android.material.tabs.TabLayout
import pl.otomoto.R

/**
 * One home category tab: the icon and label of a category, coloured as selected or not.
 */
class TabViewController(
    inflater: LayoutInflater,
    private val context: Context,
    tabLayout: TabLayout,
    forCategory: Category
) {

    val category: String = forCategory.id

    val view: View = inflater.inflate(R.layout.tab_category, tabLayout, false)

    private val icon: ImageView = view.findViewById(R.id.tab_category_icon)

    private val label: TextView = view.findViewById(R.id.tab_category_text_view)

    init {
        val iconRes = findIcon(forCategory)
        // Zero is Android's id for no resource, so in that case the layout's default image is left
        // as it is.
        if (iconRes != 0) {
            icon.setImageResource(iconRes)
        }
        label.text = forCategory.label
        setUnselected()
    }

    fun setSelected() = paint(R.color.home_tab_selected)

    fun setUnselected() = paint(R.color.home_tab_unselected)

    private fun paint(colorRes: Int) {
        val color = ContextCompat.getColor(context, colorRes)
        // SRC_IN tints only the icon's opaque pixels with the colour and keeps its shape.
        icon.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        label.setTextColor(color)
    }
}
