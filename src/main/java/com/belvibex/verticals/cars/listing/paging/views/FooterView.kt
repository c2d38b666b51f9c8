/*
 * Drives a paging list footer between a loading state and an error state with a retry button.
 * Setting isLoading shows or hides the loading container. Setting hasError to true hides that
 * container and tints the progress bar's spinner, while setting it to false leaves the screen
 * unchanged.
 */
package com.belvibex.verticals.cars.listing.paging.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.miratra.tint
import com.miratra.visible
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.databinding.PagingFooterViewLayoutBinding

class FooterView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

  /**
   * Inflated with attachToParent true, so the layout's views become direct children of this
   * LinearLayout.
   */
  private val binding = PagingFooterViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)

  init {
    binding.loadingFooter.visible(false)
  }

  var isLoading: Boolean = false
    set(value) {
      field = value
      renderLoading()
    }

  var hasError: Boolean = false
    set(value) {
      field = value
      if (value) renderError()
    }

  var errorClickListener : () -> Unit = {}
    set(value) {
      field = value
      // The lambda reads the property when the button is clicked, so it calls whichever listener
      // is current at that moment.
      binding.retryButton.setOnClickListener { errorClickListener.invoke() }
    }

  private fun renderError() {
    binding.loadingFooter.visible(false)

    val progressBarDrawable = binding.progressBar.indeterminateDrawable!!

    progressBarDrawable.tint(ContextCompat.getColor(context, R.color.color_primary_dark))

    binding.progressBar.indeterminateDrawable = progressBarDrawable
  }

  private fun renderLoading() {
    binding.loadingFooter.visible(isLoading)
  }
}
