/*
 * Shows a scrollable white column of tappable chips, one per quick response, and fades the column
 * in whenever a new set is assigned. Assigning responses runs render, which clears and rebuilds
 * the chips and schedules a one-shot fade on the next pre-draw. Tapping a chip passes its response
 * to onResponseClick. hide sets the view to GONE, and only the fade's listener sets it back to
 * VISIBLE.
 */
package com.evtavia.legacy.presentation.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout
import android.widget.ScrollView
import com.miratra.anim
import com.miratra.listener
import com.miratra.pad
import com.miratra.toPx
import com.belvibex.verticals.cars.databinding.ResponseChipBinding
import com.evtavia.legacy.QuickResponse
import com.evtavia.legacy.QuickResponses

class QuickResponsesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

    var responses: QuickResponses? = null
        set(value) {
            field = value
            // Runs on every assignment, including null. A null set leaves no chips but still fades
            // in.
            render()
        }

    /**
     * Read at tap time, so reassigning it also affects chips that are already built.
     */
    var onResponseClick: (response: QuickResponse) -> Unit = {}

    private var container = LinearLayout(getContext()).apply {
        orientation = LinearLayout.VERTICAL
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        pad(
            hPadding = 4.toPx,
            tPadding = 4.toPx
        )
    }

    init {
        setBackgroundColor(Color.WHITE)
        // A ScrollView holds a single child, so all chips go into this container.
        addView(container)
    }

    private fun buildResponseChip(response: QuickResponse) {
        // Inflated without attaching so the root can be added explicitly below.
        val binding = ResponseChipBinding.inflate(
            LayoutInflater.from(context),
            container,
            false
        )
        binding.response.text = response.value
        binding
            .root
            .setOnClickListener {
                onResponseClick(response)
            }
        container.addView(binding.root)
    }

    private fun render() {
        // Starts transparent so the fade below begins from zero.
        alpha = 0f

        // Fade the view in once it is about to be drawn
        viewTreeObserver.let { observer ->
            observer.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // The captured observer may have died before this frame. Removing a listener
                    // from a dead observer throws, so the view's current observer is used instead.
                    if (observer.isAlive) {
                        observer
                            .removeOnPreDrawListener(this)
                    } else {

                        viewTreeObserver
                            .removeOnPreDrawListener(this)
                    }

                    this@QuickResponsesView
                        .anim {
                            alpha(1f)
                            duration = 200

                            interpolator = AccelerateDecelerateInterpolator()

                            // This is the only place here that sets VISIBLE, which undoes an
                            // earlier hide().
                            listener({
                                this@QuickResponsesView.visibility = VISIBLE
                            })
                        }
                    // Returning true lets the frame draw.
                    return true
                }
            })
        }

        // Clearing first keeps repeated assignments from stacking chips.
        container.removeAllViews()
        responses?.forEach { response: QuickResponse ->
            buildResponseChip(response)
        }
    }

    fun hide() {
        visibility = GONE
    }
}
