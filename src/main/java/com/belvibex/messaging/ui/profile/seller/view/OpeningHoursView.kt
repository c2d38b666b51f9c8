/*
 * A two-column GridLayout that shows opening hours with one row per day. The day label goes in the
 * left column, and the right column shows either the hours or a closed string. render sizes the
 * rows, then builds both cells for each day, using the day's list index as its row.
 */
package com.belvibex.messaging.ui.profile.seller.view

import android.content.Context
import android.util.AttributeSet
import android.widget.GridLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.miratra.toPx
import com.belvibex.messaging.profile.seller.SellersProfile
import com.belvibex.messaging.ui.R

internal class OpeningHoursView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GridLayout(context, attrs, defStyleAttr) {

    init {
        setColumnCount(2)
        setAlignmentMode(ALIGN_BOUNDS)
        setUseDefaultMargins(true)
    }

    fun render( openHours: SellersProfile.OpenHours) {
        // Keeps rowCount at 1 or more: seven days give 7, and an empty list gives 1.
        rowCount = 1.coerceAtLeast(openHours.days.size)
        // forEachIndexed supplies (index, day), which matches buildItem's parameters, so each
        // day's position becomes its grid row.
        openHours.days.forEachIndexed(::buildItem)
    }

    private fun buildItem(index: Int, day: SellersProfile.OpenHours.DayOfWeek) {

        val dayLabel = TextView(this.context)
        val regularColor = ResourcesCompat.getColor(dayLabel.context.resources, R.color.ds_color_grey_07, dayLabel.context.theme)
        dayLabel.setTextColor(regularColor)
        dayLabel.text = day.dayLabel
        val padding = 3.toPx
        // Only the top and bottom padding change, to 3 converted to pixels; the left and right
        // padding stay as they were.
        with(dayLabel) { setPadding(paddingLeft, padding, paddingRight, padding) }
        dayLabel.layoutParams = GridLayout.LayoutParams().apply {
            columnSpec = spec(0)
            // An explicit column and row spec pins the cell, so the order in which views are added
            // does not matter.
            rowSpec = spec(index)
        }
        addView(dayLabel)

        val hourLabel = TextView(this.context)
        hourLabel.setTextColor(ResourcesCompat.getColor(hourLabel.context.resources, R.color.ds_color_grey_07, hourLabel.context.theme))
        // An open day joins opensAt and closesAt with a spaced dash.
        hourLabel.text = if( day.isOpen) "${day.opensAt} - ${day.closesAt}" else closedLabel
        hourLabel.layoutParams = GridLayout.LayoutParams().apply {
            columnSpec = spec(1)
            rowSpec = spec(index)
        }
        addView(hourLabel)
    }

    /**
     * This is re-read from resources on each access rather than cached.
     */
    private val closedLabel: String
        get() = context.getString(R.string.sellers_profile_hours_closed)
}
