/*
 * A card that serves as a chart tooltip: a title plus a vertical stack of colored text labels
 * inside the inflated marker layout's container. addLabel only appends, so a caller reusing the
 * tooltip calls clear first and then adds one label per entry.
 */
package com.belvibex.verticals.cars.stats.common.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import androidx.cardview.widget.CardView
import utils.extensions.drawableStart
import com.miratra.tint
import com.belvibex.verticals.cars.databinding.ChartTooltipLabelBinding
import com.belvibex.verticals.cars.databinding.GraphMultiLineMarkerViewBinding
import kotlin.jvm.JvmOverloads

class ChartTooltipView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CardView(context, attrs, defStyleAttr) {

    private val binding = GraphMultiLineMarkerViewBinding.inflate(LayoutInflater.from(context), this)

    fun addLabel(label: CharSequence, @ColorInt color: Int) {
        // Inflated with attachToRoot false so the label gets layout params from the container, and
        // is then added at the end of it explicitly.
        val textView = ChartTooltipLabelBinding.inflate(LayoutInflater.from(context), binding.container, false).root
        textView.text = label
        // The color is applied only when the label layout supplies a start drawable; otherwise it
        // is ignored.
        textView.drawableStart?.tint(color)
        binding.container.addView(textView)
    }

    fun clear() {
        binding.container.removeAllViews()
    }

    fun setTitle(title: String) {
        binding.titleTv.text = title
    }

}
