/*
 * Shows a price evaluation status inside its widget. The widget's own ProgressBar child is visible
 * only while loading. An added text view shows the success data's non-null lines. An error
 * disables the widget, and any later status enables it again.
 */
package com.belviria.presentation.view.priceevaluation

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import belvibex.ds.widgets.price_evaluation.PriceEvaluationStatus
import belvibex.ds.widgets.price_evaluation.PriceEvaluationWidget

/**
 * Shows the price evaluation's status in its widget: a spinner while it loads, then the price
 * range and description. After an error the widget is disabled.
 */
class PriceEvaluationViewManager(private val widget: PriceEvaluationWidget) :
    belvibex.ds.widgets.price_evaluation.PriceEvaluationWidgetViewManager {

    /**
     * This is the first ProgressBar among the widget's direct children when the manager is built.
     * If there is none it is null, and loading then shows nothing.
     */
    private val progress: View? = (0 until widget.childCount).map { widget.getChildAt(it) }.firstOrNull { it is ProgressBar }

    /**
     * The text view is added once, hidden, stretched across the widget and centred vertically.
     */
    private val text = TextView(widget.context).also {
        widget.addView(it, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL))
        it.visibility = View.GONE
    }

    override fun set(status: PriceEvaluationStatus) {
        progress?.visibility = if (status is PriceEvaluationStatus.Loading) View.VISIBLE else View.GONE
        widget.isEnabled = status !is PriceEvaluationStatus.Error
        if (status is PriceEvaluationStatus.Success) {
            // Null parts are skipped, so a success with only a range shows a single line and no
            // blank ones.
            text.text = listOfNotNull(status.data.rangePriceText, status.data.description, status.data.priceRangeWarning)
                .joinToString("\n")
            text.visibility = View.VISIBLE
        } else {
            text.visibility = View.GONE
        }
    }
}
