/*
 * Shows one Summary as a title and a whole-number value, formatted with the default locale's
 * grouping but a comma as decimal separator. newInstance builds an item and fills it in one step.
 */
package com.belvibex.verticals.cars.stats.common.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.belvibex.verticals.cars.databinding.StatsOverviewItemBinding
import com.belvibex.verticals.cars.stats.common.entities.Summary
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale
import kotlin.jvm.JvmOverloads

class StatsOverviewItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The default locale is read once, when the item is constructed.
     */
    private val formatter = NumberFormat.getNumberInstance(Locale.getDefault())

    private val binding = StatsOverviewItemBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData(summary: Summary) {
        binding.title.text = summary.description
        // toInt drops any fractional part before formatting, so the comma decimal separator set in
        // init never shows; an amount of 1234.9 becomes 1234, shown as 1,234 under an English
        // default locale.
        binding.value.text = formatter.format(summary.amount.toInt())
    }

    init {
        // Symbols come from the default locale with only the decimal separator replaced, and are
        // applied by casting the formatter to DecimalFormat.
        val symbols = DecimalFormatSymbols.getInstance().apply {
            decimalSeparator = ','
        }
        (formatter as DecimalFormat).decimalFormatSymbols = symbols
    }

    companion object {

        fun newInstance(c: Context, summary: Summary): StatsOverviewItem {
            val item = StatsOverviewItem(c)
            item.setData(summary)
            return item
        }

    }

}
