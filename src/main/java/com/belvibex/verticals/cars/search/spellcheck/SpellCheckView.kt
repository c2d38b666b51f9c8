/*
 * Shows the spellcheck banners for a search as a LinearLayout, switching between a suggestion
 * banner and a results banner. populate builds a SpellCheckViewBehaviour, whose constructor runs
 * the category strategy right away. The strategy then calls back into this view's
 * SpellcheckViewInterface methods to set the texts and visibility. Taps on the suggested title,
 * yes button and no button are passed to listeners. The title tap reads its query from the
 * behaviour, so before populate runs the listener receives null.
 */
package com.belvibex.verticals.cars.search.spellcheck

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.belvibex.domain.model.carparts.spellcheck.Spellcheck
import com.belvibex.verticals.base.utils.util.CarsStringUtils
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.databinding.SpellcheckLayoutBinding

class SpellCheckView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), SpellcheckViewInterface {

    /**
     * Inflating with attachToRoot true adds the layout's views as children of this LinearLayout
     * during construction.
     */
    private val binding: SpellcheckLayoutBinding =
        SpellcheckLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    var spellCheckViewBehaviour: SpellCheckViewBehaviour? = null

    fun populate(
        spellcheck: Spellcheck,
        currentCategoryId: Int
    ) {
        // Each call re-runs the strategy and redraws the banners. A category without a strategy
        // leaves the visibility from the previous state.
        this.spellCheckViewBehaviour = SpellCheckViewBehaviour(this, spellcheck, currentCategoryId)
    }

    fun setOnActionResultClickListener(listener: OnActionResultsClickListener?) {
        actionResultsClickListener = listener
        // The behaviour is read when the click happens, so a later populate changes the query sent
        // without registering again.
        binding.spellcheckTextBrand.setOnClickListener {
            listener?.onClick(
                spellCheckViewBehaviour?.suggestedQuery()
            )
        }
    }

    fun setOnYesClickListener(listener: OnYesClickListener?) {
        yesListener = listener
        binding.yesButton.setOnClickListener { listener?.onClick() }
    }

    fun setOnNoClickListener(listener: OnNoClickListener?) {
        binding.noButton.setOnClickListener { listener?.onClick() }
    }

    override fun hide() {
        visibility = View.GONE
    }

    override fun showSuggestionBanner() {
        binding.spellcheckResultsBanner.visibility = View.GONE
        binding.spellcheckSuggestionBanner.visibility = View.VISIBLE
        visibility = View.VISIBLE
    }

    override fun hideResultBanner() {
        binding.spellcheckResultsBanner.visibility = View.GONE
        binding.spellcheckSuggestionBanner.visibility = View.VISIBLE
        // The whole view ends up GONE, so the child visibility set here only shows once a later
        // call makes the view visible.
        visibility = View.GONE
    }

    override fun hideSuggestionBanner() {
        binding.spellcheckResultsBanner.visibility = View.VISIBLE
        binding.spellcheckSuggestionBanner.visibility = View.GONE
        visibility = View.GONE
    }

    override fun setSuggestedTitle(title: String) {
        // The title is wrapped in an anchor before going through fromHtml, so it shows as link
        // text whose tap is handled by the brand click listener.
        binding.spellcheckTextBrand.text = CarsStringUtils.fromHtml("<a href=''>$title</a>")
    }

    override fun setSuggestedTitleCount(count: Int) {
        // The count is passed as a string argument to the format resource.
        binding.spellcheckTextNumber.text =
            context.getString(R.string.spellcheck_results_number, count.toString())
    }

    override fun showResultBanner(query: String) {
        binding.textResult.text = context.getString(R.string.spellcheck_result, query)
        // The same query fills both the headline and the legend.
        binding.textResultLegend.text = context.getString(R.string.spellcheck_legend, query)
        binding.spellcheckResultsBanner.visibility = View.VISIBLE
        binding.spellcheckSuggestionBanner.visibility = View.GONE
        visibility = View.VISIBLE
    }

    var actionResultsClickListener: OnActionResultsClickListener? = null
    var yesListener: OnYesClickListener? = null

    interface OnYesClickListener {
        fun onClick()
    }

    interface OnNoClickListener {
        fun onClick()
    }

    /**
     * The query is nullable because it is null until populate has created a behaviour.
     */
    interface OnActionResultsClickListener {
        fun onClick(query: String?)
    }
}
