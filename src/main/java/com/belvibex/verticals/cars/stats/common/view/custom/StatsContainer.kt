/*
 * Hosts one card per graph of a Stats in a vertical list and animates them in the first time they
 * appear. The first setStats builds the cards through graphViewFactory, appends a spacer, puts
 * each card in a transparent, shifted and tilted start state, and on a later frame animates them
 * to rest. Any later call only pushes new data into the existing cards by position; no cards are
 * added or removed. The charts list holds the cards, and its emptiness decides which of the two
 * paths runs.
 */
package com.belvibex.verticals.cars.stats.common.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.legacy.widget.Space
import com.miratra.toPx
import com.belvibex.verticals.cars.databinding.StatsContainerLayoutBinding
import com.belvibex.verticals.cars.stats.common.entities.Graph
import com.belvibex.verticals.cars.stats.common.entities.Stats
import com.belvibex.verticals.cars.stats.common.view.graphs.GraphViewFactory
import com.belvibex.verticals.cars.stats.common.view.graphs.types.AbsGraphView
import java.util.Locale
import kotlin.jvm.JvmOverloads

/**
 * A Container for Stats plots.
 * When charts are added to it an animation is triggered.
 */
class StatsContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = StatsContainerLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    private val charts = mutableListOf<AbsGraphView<*>>()

    /**
     * Must be assigned before the first setStats, or the lateinit access throws.
     */
    lateinit var graphViewFactory: GraphViewFactory

    /**
     * Start offset and tilt for the enter animation, both converted through toPx, so they scale
     * with screen density.
     */
    private var translateY = 80f.toPx.toInt()
    private var rotateY = 10f.toPx.toInt()

    /**
     * Handed to each card only when it is created; changing it later does not reach existing
     * cards.
     */
    var locale: Locale? = null

    init {
        binding.chartsContainer.orientation = LinearLayout.VERTICAL
    }

    private fun addGraphCardView(graph: Graph<*>) {
        if (context != null) {
            val view = graphViewFactory.createGraphView(context, graph)
            view.layoutParams = createLayoutParams()
            view.tag = graph.graphData.description
            view.setLocale(locale)
            view.setData(graph)
            charts.add(view)
            binding.chartsContainer.addView(view)
        }
    }

    private fun addVerticalSpace() {
        val space = Space(context)
        // A 30 dp spacer placed after the last card.
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 30.toPx)
        space.layoutParams = params
        binding.chartsContainer.addView(space)
    }

    private fun createLayoutParams(): LinearLayout.LayoutParams {
        val cardviewParams = LinearLayout
            .LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                          LinearLayout.LayoutParams.WRAP_CONTENT)
        val side = 8f.toPx.toInt()
        // 8 dp on each side and 12 dp on top, with no bottom margin, so cards are separated by
        // their top margins alone.
        cardviewParams.setMargins(side, 12f.toPx.toInt(), side, 0)
        return cardviewParams
    }

    private fun prepareViewsForAnimation() {
        with(charts) {
            forEach {
                it.alpha = 0f
                it.translationY = translateY.toFloat()
                // The top-left pivot makes the tilt swing around the card's corner instead of its
                // centre.
                it.pivotX = 0f
                it.pivotY = 0f
                it.rotation = rotateY.toFloat()
            }
        }
    }

    private fun setLoading(isLoading: Boolean) {
        // Hides the whole list while loading; here it is only ever called with false.
        binding.chartsContainer.isVisible = !isLoading
    }

    private fun showEnterAnimation() {
        setLoading(false)
        with(charts) {
            forEach {
                // Each card runs its own 500 ms animation at the same time, with no stagger;
                // ViewPropertyAnimator starts it without an explicit start call.
                ViewCompat
                    .animate(it)
                    .alpha(1f)
                    .translationY(0f)
                    .rotation(0f)
                    .setInterpolator(AccelerateDecelerateInterpolator())
                    .setDuration(500L)
            }
        }
    }

    private fun updateGraphViews(stats: Stats) {
        for (i in 0 until binding.chartsContainer.childCount) {
            val child = binding.chartsContainer.getChildAt(i)
            // Child i lines up with graph i because the cards were added in graph order with the
            // spacer last; with 3 graphs, children 0 to 2 are cards and child 3 is skipped by the
            // type check. If fewer graphs arrive, the extra cards keep their old data.
            if (child is AbsGraphView<*> && stats.graphs.size > i) {
                // The cast is needed because the children are held with a wildcard type that
                // setData cannot accept.
                @Suppress("UNCHECKED_CAST")
                (child as AbsGraphView<Graph.AbsGraphData<*>>).setData(stats.graphs[i])
            }
        }
    }

    fun setStats(stats: Stats) {
        // If the first Stats has no graphs, charts stays empty, so a later call takes this branch
        // again and adds another spacer.
        if (charts.isEmpty()) {
            stats.graphs.forEach {
                addGraphCardView(it)
            }
            addVerticalSpace()
            prepareViewsForAnimation()
            // Posting defers the animation to a later frame, after the start state set just above
            // has been applied to the new cards.
            post { showEnterAnimation() }
        } else {
            updateGraphViews(stats)
        }
    }

}
