/*
 * Draws a price-versus-mileage scatter chart inside a card, comparing similar active and inactive
 * ads with the user's own ad. Assigning data runs render, which splits the points into active and
 * inactive dot sets, adds the own ad as a larger dot, pads both axis ranges and hands the result
 * to the chart. With no points or no own ad, render clears the chart instead. Assigning locale
 * only changes the currency symbol label, while both axis formatters use the device default
 * locale.
 */
package com.belvibex.verticals.cars.myaccount.compareMarket.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.miratra.toPx
import com.miratra.hide
import com.miratra.setDrawableStart
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.databinding.PriceRegressionChartBinding
import com.belvibex.verticals.cars.myaccount.compareMarket.api.PriceRegressionData
import com.belvibex.verticals.cars.myaccount.compareMarket.api.PriceRegressionPoint
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.ArrayList
import java.util.Currency
import java.util.Locale

class PriceRegressionChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    /**
     * Shared by the x and y axis labels.
     */
    private val AXIS_TEXT_SIZE = 11F

    private val brandColor: Int = ContextCompat.getColor(context, R.color.brand_color)
    private val colorLightBlue: Int = ContextCompat.getColor(context, R.color.grid_line)
    private val myAdColor: Int = ContextCompat.getColor(context, R.color.red_800)
    private val inactiveColor: Int = ContextCompat.getColor(context, R.color.grey_500)
    private val axisTextColor: Int = ContextCompat.getColor(context, R.color.grey_500)
    private val noDataMsg: String = context.getString(R.string.ad_stats_no_available_data)

    /**
     * requireNotNull makes construction fail with IllegalArgumentException if a drawable cannot be
     * loaded; init reuses the three dots as legend markers.
     */
    private val drawableMyAd: Drawable =
        requireNotNull(ContextCompat.getDrawable(context, R.drawable.circle_price_regression_my_ad))
    private val drawableInactive: Drawable =
        requireNotNull(ContextCompat.getDrawable(context, R.drawable.circle_price_regression_inactive))
    private val drawableActive: Drawable =
        requireNotNull(ContextCompat.getDrawable(context, R.drawable.circle_price_regression_active))

    private val binding = PriceRegressionChartBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Currency.getInstance throws NullPointerException for null and IllegalArgumentException for a
     * locale without a supported country.
     */
    var locale: Locale? = null
        set(value) {
            field = value
            binding.currencyLabel.text = Currency.getInstance(value).symbol
        }

    /**
     * render reads this with !!, so assigning null throws NullPointerException; each non-null
     * assignment redraws the whole chart.
     */
    var data: PriceRegressionData? = null
        set(value) {
            field = value
            render()
        }

    init {
        cardElevation = 2.toPx.toFloat()

        // Line chart
        binding.lineChart.apply {
            setScaleYEnabled(false)
            setScaleXEnabled(false)
            setScaleMinima(1f, 1f)
            setHighlightPerDragEnabled(false)
            legend.isEnabled = false
            description.isEnabled = false
            setHighlightPerTapEnabled(true)
            setDrawBorders(false)
            setDrawGridBackground(false)
            axisRight.setDrawLabels(false)
            axisRight.setDrawAxisLine(false)
            axisRight.setDrawGridLines(false)
            setNoDataText(noDataMsg)
            extraRightOffset = 10F
        }

        val xAxis = binding.lineChart.xAxis
        xAxis.apply {
            setDrawLabels(true)
            position = XAxis.XAxisPosition.BOTTOM
            yOffset = 5F
            textSize = AXIS_TEXT_SIZE
            labelRotationAngle = 45F
            setDrawGridLines(false)
            setDrawAxisLine(true)
            textColor = axisTextColor
        }
        // Mileage labels are rounded to whole kilometres and grouped by the default locale, so
        // 12345.6 in a US locale becomes 12,346 km.
        val decimalFormat = NumberFormat.getInstance(Locale.getDefault()) as DecimalFormat
        val formatter: ValueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return "${decimalFormat.format(Math.round(value.toDouble()))} km"
            }
        }
        xAxis.valueFormatter = formatter

        val yAxis = binding.lineChart.axisLeft
        yAxis.textSize = AXIS_TEXT_SIZE
        yAxis.gridColor = colorLightBlue
        yAxis.textSize = AXIS_TEXT_SIZE
        yAxis.setDrawZeroLine(false)
        yAxis.setDrawAxisLine(true)
        yAxis.setDrawGridLines(true)
        yAxis.textColor = axisTextColor
        yAxis.xOffset = 6F

        val priceFormat = NumberFormat.getInstance(Locale.getDefault()) as DecimalFormat
        priceFormat.decimalFormatSymbols.decimalSeparator = '.'
        val yValueFormatter: ValueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // Prices are shown without decimals: Math.round on the float gives an Int, so
                // 15499.7 prints as 15,500 in a US locale.
                priceFormat.maximumFractionDigits = 0
                return priceFormat.format(Math.round(value))
            }
        }

        yAxis.valueFormatter = yValueFormatter

        // These views serve as a legend, each getting the dot drawable for the active, own-ad or
        // inactive set.
        binding.similarAdPrice.setDrawableStart(drawableActive)
        binding.adPrice.setDrawableStart(drawableMyAd)
        binding.similarOldAds.setDrawableStart(drawableInactive)

    }

    private fun buildActiveLineDataSet(entries: List<Entry>): LineDataSet =
        buildLineDataSet(entries, brandColor)

    private fun buildInactiveLineDataSet(entries: List<Entry>): LineDataSet =
        buildLineDataSet(entries, inactiveColor)

    /**
     * Zero line width and a transparent line colour leave only the circles visible, so every set
     * appears as separate dots; values and highlight crosshair lines are turned off.
     */
    private fun buildLineDataSet(entries: List<Entry>, color: Int): LineDataSet =
        LineDataSet(entries, "").apply {
            setDrawCircleHole(false)
            circleRadius = 3F
            lineWidth = 0F
            setColor(android.graphics.Color.TRANSPARENT)
            setCircleColor(color)
            setDrawValues(false)
            setDrawVerticalHighlightIndicator(false)
            setDrawHorizontalHighlightIndicator(false)
        }

    /**
     * Same dot style as the other sets, but with radius 6 instead of 3, so the own ad stands out.
     */
    private fun buildMyAdDataSet(entries: List<Entry>): LineDataSet =
        buildLineDataSet(entries, myAdColor).apply {
            circleRadius = 6F
        }

    /**
     * Precondition: data is non-null, since render is only called from the data setter.
     */
    private fun render() {
        val cData = data!!
        val points = cData.points

        // With no points or no own ad, the chart is cleared and the header and currency label are
        // hidden until a later render with data shows them again.
        if (points.isEmpty() || data!!.ad == null) {
            binding.lineChart.clear()
            binding.lineChart.invalidate()

            showEmptyMessage()

            return
        }

        renderTitle()
        binding.header.visibility = View.VISIBLE
        binding.currencyLabel.visibility = View.VISIBLE

        val activeEntries = ArrayList<Entry>()
        val inactiveEntries = ArrayList<Entry>()

        // The last point's mileage is taken as the largest, so points are expected in ascending
        // mileage order; min and max price start from the first point and are widened in the loop.
        val maxKm = points.last().mileage
        var minPrice = points.first().price
        var maxPrice = points.first().price

        // Each point is stored as the entry's data object, so a highlighted entry can be traced
        // back to its point.
        data?.points?.forEach { point: PriceRegressionPoint ->
            val entry = Entry(point.mileage.toFloat(), point.price.toFloat(), point)

            if (point.isActive) {
                activeEntries.add(entry)
            } else {
                inactiveEntries.add(entry)
            }

            if (point.price < minPrice) {
                minPrice = point.price
            }

            if (point.price > maxPrice) {
                maxPrice = point.price
            }
        }

        val set1 = buildActiveLineDataSet(activeEntries)
        val set2 = buildInactiveLineDataSet(inactiveEntries)

        // The own ad is left out of minPrice and maxPrice; the axis range below also covers it.
        val entry = Entry(data!!.ad!!.mileage.toFloat(), data!!.ad!!.price.toFloat())

        val myAdSet = buildMyAdDataSet(listOf(entry))

        // The own ad set is passed last, so it is drawn after the other two and its dot sits on
        // top.
        val lineData = LineData(set1, set2, myAdSet)

        // Worked example: maxKm 150000 and an own ad at 160000 give maxX 160000, so the x axis
        // runs from 0 to 176000; minY 10000 and maxY 20000 give a y range of 7500 to 22000.
        val maxX = maxOf(maxKm.toFloat(), entry.x)
        val minY = minOf(minPrice.toFloat(), entry.y)
        val maxY = maxOf(maxPrice.toFloat(), entry.y)

        binding.lineChart.apply {
            xAxis.axisMinimum = 0F
            xAxis.axisMaximum = maxX * 0.1F + maxX

            axisLeft.axisMinimum = minY - 0.25F * minY
            axisLeft.axisMaximum = 0.1F * maxY + maxY
        }


        binding.lineChart.apply {
            // Inside apply, data resolves to the chart's own data property rather than this
            // view's, so this sets the chart data and does not re-run render.
            data = lineData
            invalidate()
        }
    }

    /**
     * Fills the title with the own ad's year range, and does nothing when there is no ad, a case
     * render already rules out.
     */
    private fun renderTitle() {
        data?.ad?.let { ad ->
            binding.title.text = context.resources.getString(
                R.string.compare_market_price_from,
                ad.yearFrom,
                ad.yearTo
            )
        }
    }

    /**
     * Used only by render's empty branch; the next render with data sets both views back to
     * VISIBLE.
     */
    private fun showEmptyMessage() {
        binding.header.hide()
        binding.currencyLabel.hide()
    }
}
