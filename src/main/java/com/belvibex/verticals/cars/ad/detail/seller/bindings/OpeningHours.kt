/*
 * Creates a collapsible section titled from resources and adds it to the container. It then fills
 * the section with one text line per day in day-index order, expands it when asked, and finally
 * makes the container visible.
 */
package com.belvibex.verticals.cars.ad.detail.seller.bindings

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.belvibex.domain.seller.SellerInfo
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.ad.detail.view.widgets.CollapsibleSection
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale

/**
 * Adds a collapsible "opening hours" section: one line per day, its hours or "closed".
 */
class OpeningHours {

    fun prepare(
        containerToAdd: ViewGroup,
        sellerInfo: SellerInfo,
        isSectionExpanded: Boolean,
        onCollapseListener: ((Boolean) -> Unit)?
    ) {
        val context = containerToAdd.context
        val section = CollapsibleSection.Builder.build(
            context,
            context.getString(R.string.dealer_opening_hours_title),
            onCollapseListener
        )
        containerToAdd.addView(section)
        val days = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        // dayIndex goes to DayOfWeek.of, so it must be 1 (Monday) to 7 (Sunday); any other value
        // throws. Sorting puts the week in order, for example entries 3 and 1 render as Monday and
        // then Wednesday.
        sellerInfo.openHours.sortedBy { it.dayIndex }.forEach { day ->
            val name = DayOfWeek.of(day.dayIndex).getDisplayName(TextStyle.FULL, Locale.getDefault())
            // An open day shows as "openAt - closeAt" in whatever text format the seller data
            // holds.
            val hours = if (day.isOpen) "${day.openAt} - ${day.closeAt}"
            else context.getString(R.string.dealer_opening_hours_closed)
            days.addView(TextView(context).apply { text = "$name: $hours" })
        }
        section.setContainerView(days)
        if (isSectionExpanded) {
            section.expandSection()
        }
        containerToAdd.visibility = View.VISIBLE
    }
}
