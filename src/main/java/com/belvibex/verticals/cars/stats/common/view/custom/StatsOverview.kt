/*
 * A card that shows Summary statistics as a grid, one StatsOverviewItem per summary in list order.
 * Each setStats rebuilds the grid from scratch, and the column count comes from the inflated grid
 * layout. Corner radius, padding and elevation are set once in init.
 */
package com.belvibex.verticals.cars.stats.common.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import androidx.gridlayout.widget.GridLayout
import com.miratra.pad
import com.miratra.setElevationCompat
import com.miratra.toPx
import com.belvibex.verticals.cars.databinding.StatsOverviewGridBinding
import com.belvibex.verticals.cars.stats.common.entities.Stats
import com.belvibex.verticals.cars.stats.common.entities.Summary
import kotlin.jvm.JvmOverloads

/**
 * A CardView which shows a simple Grid that iterates over a list of Summary
 * statistics presented as an Overview.
 */
class StatsOverview @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CardView(context, attrs, defStyleAttr) {

    private val binding = StatsOverviewGridBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        radius = 2f.toPx
        pad(8f.toPx)
        useCompatPadding = true
        setElevationCompat(2f.toPx.toInt())
    }

    fun setStats(stats: Stats) {
        with(binding.grid) {
            // Clearing first makes repeated calls replace the items instead of appending to them.
            removeAllViews()

            stats.summaries.forEach {
                addView(buildGridItem(it))
            }
        }
    }

    /**
     * Creates a summary item view laid out to fill its cell in the GridLayout
     */
    private fun buildGridItem(summary: Summary): View {
        val header = StatsOverviewItem.newInstance(context, summary)
        val layoutParams = GridLayout.LayoutParams()
        // UNDEFINED lets the grid place each item automatically; a weight of 1 with FILL in both
        // specs shares the spare space equally among the cells.
        layoutParams.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, GridLayout.FILL, 1f)
        layoutParams.rowSpec = GridLayout.spec(GridLayout.UNDEFINED, GridLayout.FILL, 1f)
        // Zero width lets the column weight alone decide how wide each cell is.
        layoutParams.width = 0
        header.layoutParams = layoutParams
        return header
    }

}
