/*
 * Shows an ad's ranking by price and by recency as "position/total" labels inside a card, with a
 * loading indicator, a refresh button and an info tooltip. Callers first call showLoadingView,
 * then feed results through setLowerPriceRanking and setNewestRanking, which share one path that
 * hides the loaders, reveals the container and fades it in the first time only. Refresh clicks
 * swap the button for a progress spinner until the next non-null ranking arrives. The description
 * shown by the tooltip is whichever one the most recent ranking carried.
 */
package com.belvibex.verticals.cars.myaccount.ranking.view

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.miratra.hide
import com.miratra.show
import com.belvibex.verticals.base.utils.util.Log
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.databinding.RankingViewLayoutBinding
import com.belvibex.verticals.cars.myaccount.ranking.Ranking
import com.views.ViewUtils
import java.util.Locale

@StabilityInferred(parameters = 0)
class AdRankingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    private val binding: RankingViewLayoutBinding
    private val icRefresh: Drawable = requireNotNull(ContextCompat.getDrawable(context, R.drawable.ic_refresh))
    private val icInfo: Drawable = requireNotNull(ContextCompat.getDrawable(context, R.drawable.ic_info))

    private val icInfoColor = ContextCompat.getColor(context, R.color.grey_400)
    private val icRefreshColor = ContextCompat.getColor(context, R.color.brand_color)

    private var tooltipClickListener: OnClickListener? = null

    /**
     * Shared by both ranking setters, so the fade-in runs once per view, on whichever ranking
     * arrives first.
     */
    private var firstTime = true
    /**
     * Overwritten by each non-null ranking, so the tooltip shows the description of the last
     * ranking set.
     */
    private var rankingDescription: String? = null

    init {
        binding = RankingViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)

        binding.tooltip.setOnClickListener {
            showTooltip(it)
        }

        binding.refreshButton.setImageResource(R.drawable.ic_refresh)

        icRefresh.setColorFilter(icRefreshColor, PorterDuff.Mode.SRC_ATOP)
        icInfo.setColorFilter(icInfoColor, PorterDuff.Mode.SRC_ATOP)
    }

    /**
     * Resets alpha to 0 before animating to 1 over 250 ms, so the container fades in from fully
     * transparent.
     */
    private fun animateIn() {
        binding.container.alpha = 0F
        ViewCompat.animate(binding.container).alpha(1F).setDuration(250)
    }

    /**
     * A missing ranking or a position of 0 shows "-/-". Otherwise position 3 of 120 results reads
     * "3/120".
     */
    private fun getRankingLabel(ranking: Ranking?) = if (ranking == null || ranking.ranking == 0)
        "-/-"
    else
        String.format(Locale.getDefault(), "%d/%d", ranking.ranking, ranking.totalResults)

    private fun hideLoadingView() {
        binding.rankingLoadIndicator.hide()
    }

    private fun setRanking(ranking: Ranking?, rankingTv: TextView) {
        Log.d(TAG, "Set ranking: $ranking")
        // A null ranking returns early, so the loading indicator and refresh spinner keep showing.
        ranking ?: return

        showRefreshLoading(false)
        hideLoadingView()

        rankingDescription = ranking.description

        rankingTv.text = getRankingLabel(ranking)

        binding.container.show()

        if (firstTime) {
            firstTime = false
            animateIn()
        }
    }

    /**
     * The spinner and the refresh button are mutually exclusive, while the tooltip is shown in
     * both states.
     */
    private fun showRefreshLoading(show: Boolean) {
        binding.progress.visibility = if (show) VISIBLE else GONE
        binding.refreshButton.visibility = if (!show) VISIBLE else GONE
        binding.tooltip.show()
    }

    private fun showTooltip(v: View) {
        // No dialog is shown and the tooltip listener is not notified when there is no
        // description.
        if (!rankingDescription.isNullOrEmpty()) {
            MaterialDialog.Builder(context)
                .cancelable(true)
                .content(ViewUtils.stripHtml(rankingDescription))
                .positiveText(R.string.close)
                .show()

            tooltipClickListener?.onClick(v)
        }
    }

    fun setLowerPriceRanking(ranking: Ranking?) {
        setRanking(ranking, binding.rankingPriceValue)
    }

    fun setNewestRanking(ranking: Ranking?) {
        setRanking(ranking, binding.rankingRecentValue)
    }

    fun setRefreshListener(listener: OnClickListener) {
        binding.refreshButton.setOnClickListener {
            // Swaps the button for the spinner before notifying the caller. It is reset only when
            // setRanking receives a non-null ranking.
            showRefreshLoading(true)
            listener.onClick(it)
        }
    }

    /**
     * Reversed by setRanking, which hides the indicator and shows the container again.
     */
    fun showLoadingView() {
        binding.container.hide()
        binding.rankingLoadIndicator.show()
    }

    fun setTooltipListener(listener: OnClickListener) {
        this.tooltipClickListener = listener
    }

    companion object {
        private const val TAG = "AdRankingView"
    }
}
