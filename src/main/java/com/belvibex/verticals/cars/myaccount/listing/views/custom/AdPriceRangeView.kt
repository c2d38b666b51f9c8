/*
 * Draws an ad's price against its suggested price range under a label that states the range's
 * bounds. Setting data shows or hides the view and fills the label. After the children are drawn,
 * dispatchDraw paints a bar across the width, a thicker segment over the middle third for the
 * range, and a downward triangle over the price. The middle third always stands for the range,
 * whatever its numbers. A price outside the range is marked at the centre of the outer third on
 * its side.
 */
package com.belvibex.verticals.cars.myaccount.listing.views.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import com.miratra.getColor
import com.miratra.toPx
import com.miratra.setDrawableStartWithBounds
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.databinding.AdPriceRangeViewBinding
import com.belvibex.verticals.cars.myaccount.listing.api.responses.MyAccountAd

class AdPriceRangeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * One third of the current width, recomputed on every draw; the range segment and the arrow
     * position are measured in these units.
     */
    private var mSize: Int = 0
    /**
     * Half the triangle's width and all of its height, in pixels.
     */
    private val mArrowSize: Int = 7.toPx
    /**
     * Built on the first draw from the width at that moment and reused afterwards, so later width
     * changes do not move the bar's ends.
     */
    private var mBarRect: RectF? = null
    /**
     * Like mBarRect, fixed from mSize on the first draw.
     */
    private var mRangeRect: RectF? = null
    private var barColor = 0
    private var rangeColor = 0
    private var arrowColor = 0

    private var price: Int = 0
    private var lowerBound: Int = 0
    private var upperBound: Int = 0

    private var barHeight = 0f
    private var barRadius = 0f
    private var rangeHeight = 0f
    private var infoIcon: Drawable
    private val barPadding: Float
    private val binding: AdPriceRangeViewBinding

    private val mBarPaint: Paint
    private val mRangePaint: Paint
    private val mPricePaint: Paint

    init {
        // The layout is inflated as children of this view; the bar and the arrow are painted over
        // them in dispatchDraw.
        binding = AdPriceRangeViewBinding.inflate(LayoutInflater.from(context), this)

        val a = getContext().obtainStyledAttributes(attrs, R.styleable.AdPriceRangeView)
        barColor = a.getColor(R.styleable.AdPriceRangeView_barColor, getColor(R.color.bar_color))
        rangeColor = a.getColor(R.styleable.AdPriceRangeView_rangeColor, getColor(R.color.range_color))
        arrowColor = a.getColor(R.styleable.AdPriceRangeView_arrowColor, getColor(android.R.color.black))
        barHeight = a.getDimension(R.styleable.AdPriceRangeView_barHeight, 2.toPx.toFloat())
        barRadius = a.getDimension(R.styleable.AdPriceRangeView_barRadius, 2.toPx.toFloat())
        // By default the range segment is 1.9 times the bar's height, so it stands out above and
        // below the bar.
        rangeHeight = a.getDimension(R.styleable.AdPriceRangeView_rangeHeight, barHeight * 1.9f)
        infoIcon = a.getDrawable(R.styleable.AdPriceRangeView_infoIcon)
            ?: ContextCompat.getDrawable(context, R.drawable.ic_info)!!
        a.recycle()
        barPadding = 8.toPx.toFloat()

        // mutate() gives this view its own drawable state, so the bounds and brand colour filter
        // set here do not change other users of the same drawable.
        val iconWrapped = infoIcon.mutate()
        iconWrapped.setBounds(0, 0, 18.toPx, 18.toPx)
        iconWrapped.setColorFilter(getColor(R.color.brand_color), PorterDuff.Mode.SRC_IN)
        binding.labelTv.setDrawableStartWithBounds(iconWrapped)

        mBarPaint = Paint().apply {
            isAntiAlias = true
            color = barColor
        }

        mRangePaint = Paint().apply {
            isAntiAlias = true
            color = rangeColor
        }

        mPricePaint = Paint().apply {
            isAntiAlias = true
            color = arrowColor
        }
    }

    var data: Data? = null
        set(value) {
            field = value
            // A null value hides the whole view, and nothing is drawn for it.
            visibility = if (field != null) View.VISIBLE else View.GONE
            if (data != null) {
                render()
            }
        }

    /**
     * The listener runs when the range label (with its info icon) is tapped.
     */
    fun setTooltipListener(listener: View.OnClickListener) {
        binding.labelTv.setOnClickListener(listener)
    }

    private fun render() {
        // Copies the numbers into fields because drawArrow reads them while drawing.
        data?.let {
            price = it.price
            lowerBound = it.lowerBound
            upperBound = it.upperBound
            val strWithPlaceholders =
                context.getString(R.string.price_recommendation_label, lowerBound.toString(), upperBound.toString())
            // The string resource is parsed as HTML after the bounds are inserted as plain
            // integers.
            binding.labelTv.text = Html.fromHtml(strWithPlaceholders)
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (data == null) return

        mSize = width / 3
        // This translation is not undone, so the bar's top edge sits at the top padding, and the
        // arrow, drawn at negative y, lies in that padding.
        canvas.translate(0f, paddingTop.toFloat())
        drawBar(canvas)
        drawRange(canvas)
        drawArrow(canvas)
    }

    private fun drawArrow(canvas: Canvas) {
        val centerX = when {
            // Example with width 300 (mSize 100): a price above the range goes to 250, a price
            // below it goes to 50, and equal bounds put it at 150, which also avoids dividing by
            // zero.
            price > upperBound -> 2 * mSize + mSize / 2
            price < lowerBound -> mSize / 2
            upperBound == lowerBound -> mSize + mSize / 2
            // Position within the middle third, proportional to the price inside the range
            else -> (price - lowerBound) * mSize / (upperBound - lowerBound) + mSize
        }
        canvas.save()
        // Moves the triangle so its 2 * mArrowSize width is centred on centerX and its bottom
        // rests on y = 0, the bar's top edge.
        canvas.translate(centerX - mArrowSize.toFloat(), (-mArrowSize.toFloat() * 2))
        drawArrow(canvas, 180f)
        canvas.restore()
    }


    private fun drawArrow(canvas: Canvas, angle: Float) {
        // These points form an upward triangle with its apex at (mArrowSize, 0) and a base
        // mArrowSize lower.
        val p1 = Point(mArrowSize, 0)
        val p2 = Point(0, mArrowSize)
        val p3 = Point(mArrowSize * 2, mArrowSize)
        val path = Path()
        path.moveTo(p1.x.toFloat(), p1.y.toFloat())
        path.lineTo(p2.x.toFloat(), p2.y.toFloat())
        path.lineTo(p3.x.toFloat(), p3.y.toFloat())
        path.lineTo(p1.x.toFloat(), p1.y.toFloat())
        path.close()

        val matrix = Matrix()
        val pathBounds = RectF()
        path.computeBounds(pathBounds, true)
        // The pivot is the middle of the base, at (mArrowSize, mArrowSize). Turning 180 degrees
        // leaves the base in place and moves the apex down to 2 * mArrowSize, so the triangle
        // points down.
        matrix.postRotate(angle, pathBounds.centerX(), pathBounds.height())
        path.transform(matrix)

        val paint = Paint()
        paint.color = arrowColor
        paint.isAntiAlias = true
        canvas.drawPath(path, paint)
    }

    private fun drawBar(canvas: Canvas) {
        canvas.save()
        if (mBarRect == null) {
            // barPadding keeps both ends of the bar 8 dp inside the view's edges.
            mBarRect = RectF(
                barPadding, 0f,
                width - barPadding,
                barHeight
            )
        }
        canvas.drawRoundRect(mBarRect!!, barRadius, barRadius, mBarPaint)
        canvas.restore()
    }

    private fun drawRange(canvas: Canvas) {
        canvas.save()
        if (mRangeRect == null) {
            mRangeRect = RectF(
                mSize.toFloat(), 0f,
                2.toFloat() * mSize, rangeHeight
            )
        }
        // Moves the thicker segment up by half the height difference so it is centred on the bar.
        // For example, with bar 4 and range 7.6, it moves up 1.8.
        canvas.translate(0f, -((rangeHeight - barHeight) / 2))
        canvas.drawRoundRect(mRangeRect!!, barRadius, barRadius, mRangePaint)
        canvas.restore()
    }

    data class Data(val price: Int, val lowerBound: Int, val upperBound: Int)
}

/** The range a my-ads cell draws for [this] ad: its price in its suggested range, or null (no range: the view hides). */
fun MyAccountAd?.toPriceRangeData(): AdPriceRangeView.Data? =
    this?.let { ad -> ad.priceRange?.let { AdPriceRangeView.Data(ad.adPrice.toInt(), it.lowerBound.toInt(), it.upperBound.toInt()) } }

/** The binding's setter of [view]'s data. */
fun setData(view: AdPriceRangeView, data: AdPriceRangeView.Data?) {
    // A null value hides the view through the data setter.
    view.data = data
}
