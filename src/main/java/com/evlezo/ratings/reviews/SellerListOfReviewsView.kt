/*
 * Wraps an inflated binding and switches the review list, the loading indicator and the error
 * block by setting their visibility. Instances come only from create, and rawView exposes the
 * binding so a caller can place its root. showLoading and hideLoading swap the list and the
 * indicator, showError arms the retry button, and showListOfReviews rebuilds every row on each
 * call.
 */
package com.evlezo.ratings.reviews

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belvibex.domain.seller.ratings.entities.SellerReview
import com.belvibex.verticals.cars.databinding.SellerListOfReviewsBinding
import com.belvibex.verticals.cars.databinding.SellerReviewItemBinding

/**
 * The list of a seller's reviews with its total, a loading state and an error with retry.
 */
class SellerListOfReviewsView private constructor(inflater: LayoutInflater, container: ViewGroup?) {

    /**
     * Inflated with attachToParent false, so the caller decides where the root goes.
     */
    val rawView: SellerListOfReviewsBinding = SellerListOfReviewsBinding.inflate(inflater, container, false)

    companion object {
        fun create(inflater: LayoutInflater, container: ViewGroup?): SellerListOfReviewsView {
            return SellerListOfReviewsView(inflater, container)
        }
    }

    fun showLoading() {
        rawView.sellerReviewsList.visibility = View.GONE
        rawView.sellerReviewsLoading.visibility = View.VISIBLE
    }

    fun hideLoading() {
        rawView.sellerReviewsLoading.visibility = View.GONE
        rawView.sellerReviewsList.visibility = View.VISIBLE
    }

    /**
     * The list and the loading indicator are left as they are. The retry handler hides the error
     * and shows loading before calling retry, so the view is already loading when the new request
     * starts.
     */
    fun showError(retry: () -> Unit) {
        rawView.sellerReviewsError.visibility = View.VISIBLE
        rawView.sellerReviewsRetry.setOnClickListener {
            hideError()
            showLoading()
            retry()
        }
    }

    fun hideError() {
        rawView.sellerReviewsError.visibility = View.GONE
    }

    /**
     * Replaces the rows shown with one row per review: who wrote it and when, whether they
     * recommend the seller, and each detailed rating with its answers.
     */
    fun showListOfReviews(context: Context, reviews: List<SellerReview>, totalLabel: String) {
        rawView.sellerReviewsTotal.text = totalLabel
        // Cleared first so that repeated calls do not stack rows from earlier loads.
        rawView.sellerReviewsList.removeAllViews()
        val inflater = LayoutInflater.from(context)
        for (review in reviews) {
            // attachToParent true adds each row to the list as it is inflated.
            val row = SellerReviewItemBinding.inflate(inflater, rawView.sellerReviewsList, true)
            row.sellerReviewName.text = review.reviewerName
            row.sellerReviewDate.text = review.date
            // trim drops the space left by an empty label or suffix, so an empty suffix shows only
            // the label.
            row.sellerReviewRecommended.text = "${review.recommended.label} ${review.recommended.suffix}".trim()
            for (rating in review.detailedRating) {
                // Uses one decimal in the default locale's format, so 4.25 shows as 4.3 or 4,3.
                row.sellerReviewDetails.addView(detailRow(context, "${rating.label}: ${String.format("%.1f", rating.value)}"))
            }
            for (question in review.questions) {
                row.sellerReviewDetails.addView(detailRow(context, "${question.question} ${question.answer}"))
            }
        }
    }

    /**
     * An unstyled TextView; each review's ratings and then its answers are added in order to that
     * row's sellerReviewDetails.
     */
    private fun detailRow(context: Context, text: String): TextView =
        TextView(context).apply { this.text = text }
}
