/*
 * A FrameLayout that adds a progress bar and an inflated error view to its XML children. It
 * toggles their visibility by the State's status: Loading shows the progress bar, Error the error
 * view and Success the children. The two extra views are attached in onFinishInflate, so setState
 * can show them only in a layout inflated from XML.
 */
package com.belvibex.verticals.cars.myaccount.sourceInsights.results.listing

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.cyvolin.runtime.state.State
import com.cyvolin.runtime.state.Status
import com.belvibex.verticals.cars.R

/**
 * Shows its content, a progress bar or an error with a retry button, after the [State] it is
 * given. The content is the layout's own children.
 */
class AsyncLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Created at construction, but only attached once inflation finishes.
     */
    private val progress = ProgressBar(context)
    private val errorView = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        LayoutInflater.from(context).inflate(R.layout.error_layout, this, true)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Added after the XML children, so they draw above them.
        addView(progress, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(errorView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        progress.visibility = View.GONE
        errorView.visibility = View.GONE
    }

    fun setState(state: State<Any?>) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Matched by identity, so every child other than the two added views counts as
            // content.
            child.visibility = when (child) {
                progress -> if (state.status == Status.Loading) View.VISIBLE else View.GONE
                errorView -> if (state.status == Status.Error) View.VISIBLE else View.GONE
                else -> if (state.status == Status.Success) View.VISIBLE else View.GONE
            }
        }
    }

    fun setErrorClickListener(listener: View.OnClickListener) {
        // The button comes from error_layout, which is inflated at construction, so the listener
        // can be set before inflation finishes.
        errorView.findViewById<View>(R.id.error_button).setOnClickListener(listener)
    }
}
