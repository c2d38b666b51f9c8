/*
 * Vertical LinearLayout that inflates the error layout into itself. The showImage property toggles
 * the image's visibility. The button runs whatever retryListener holds at the time of the click.
 */
package com.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.miratra.visible
import com.belvibex.verticals.cars.databinding.ErrorLayoutBinding

class ErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var showImage = true
        set(value) {
            field = value
            // The `= true` initializer writes the field directly without running this setter, so
            // binding is never read before it is inflated.
            binding.errorImage.visible(value)
        }

    var retryListener: () -> Unit = {}

    private val binding = ErrorLayoutBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        // The lambda reads retryListener on each click, so a listener assigned later still takes
        // effect.
        binding.errorButton.setOnClickListener { retryListener.invoke() }
    }
}
