/*
 * Shows password strength as a text label plus five segments whose tints fill from the left as the
 * level rises. Every label string and tint color is resolved once when the view is built, so
 * setValue only assigns cached values to the inflated layout. Disabling the view dims it to half
 * opacity, and the companion build method creates an instance from code with no attributes.
 */
package com.auth.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.auth.views.PasswordMeterValue.GOOD
import com.auth.views.PasswordMeterValue.STRONG
import com.auth.views.PasswordMeterValue.VERY_STRONG
import com.auth.views.PasswordMeterValue.VERY_WEAK
import com.auth.views.PasswordMeterValue.WEAK
import com.belvibex.verticals.cars.databinding.PasswordMeterLayoutBinding
import pl.otomoto.R

class PasswordMeterView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The labels are read from resources once at construction, and setValue swaps between these
     * cached strings.
     */
    private val veryWeakString = context.getString(R.string.login_password_meter_very_weak)
    private val weakString = context.getString(R.string.login_password_meter_weak)
    private val goodString = context.getString(R.string.login_password_meter_good)
    private val strongString = context.getString(R.string.login_password_meter_strong)
    private val veryStrongString = context.getString(R.string.login_password_meter_very_strong)

    /**
     * Red marks the two weakest levels, yellow GOOD, green STRONG and VERY_STRONG, and gray every
     * segment that is not lit.
     */
    private val redTint = ContextCompat.getColor(context, R.color.ds_color_red)
    private val yellowTint = ContextCompat.getColor(context, R.color.ds_color_yellow_05)
    private val greenTint = ContextCompat.getColor(context, R.color.ds_color_green_tint_dark_04)
    private val grayTint = ContextCompat.getColor(context, R.color.ds_color_grey_03)

    /**
     * Inflated with attachToRoot set to true, so the label and segments become children of this
     * LinearLayout; the property initializers above run first, in declaration order.
     */
    private val binding = PasswordMeterLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * A disabled meter is drawn at 0.5 alpha, and enabling it sets alpha back to 1.0, replacing
     * any alpha set on the view elsewhere.
     */
    override fun setEnabled(enable: Boolean) {
        super.setEnabled(enable)
        val alpha = if (enable) 1.0f else 0.5f
        setAlpha(alpha)
    }

    /**
     * Each level lights a run of segments starting from segment 1 in one color and grays the rest,
     * from one segment for VERY_WEAK to five for VERY_STRONG; for example GOOD tints segments 1 to
     * 3 yellow and leaves 4 and 5 gray. Every branch assigns all five segments, so moving from a
     * higher value to a lower one leaves no tint from the earlier value behind.
     */
    fun setValue(value: PasswordMeterValue) {
        when (value) {
            VERY_WEAK -> {
                binding.valueTv.text = veryWeakString
                binding.segment1.backgroundTintList = ColorStateList.valueOf(redTint)
                binding.segment2.backgroundTintList = ColorStateList.valueOf(grayTint)
                binding.segment3.backgroundTintList = ColorStateList.valueOf(grayTint)
                binding.segment4.backgroundTintList = ColorStateList.valueOf(grayTint)
                binding.segment5.backgroundTintList = ColorStateList.valueOf(grayTint)
            }
            WEAK -> {
                binding.valueTv.text = weakString
                binding.segment1.backgroundTintList = ColorStateList.valueOf(redTint)
                binding.segment2.backgroundTintList = ColorStateList.valueOf(redTint)
                binding.segment3.backgroundTintList = ColorStateList.valueOf(grayTint)
                binding.segment4.backgroundTintList = ColorStateList.valueOf(grayTint)
                binding.segment5.backgroundTintList = ColorStateList.valueOf(grayTint)
            }
            GOOD -> {
                binding.valueTv.text = goodString
                binding.segment1.backgroundTintList = ColorStateList.valueOf(yellowTint)
                binding.segment2.backgroundTintList = ColorStateList.valueOf(yellowTint)
                binding.segment3.backgroundTintList = ColorStateList.valueOf(yellowTint)
                binding.segment4.backgroundTintList = ColorStateList.valueOf(grayTint)
                binding.segment5.backgroundTintList = ColorStateList.valueOf(grayTint)
            }
            STRONG -> {
                binding.valueTv.text = strongString
                binding.segment1.backgroundTintList = ColorStateList.valueOf(greenTint)
                binding.segment2.backgroundTintList = ColorStateList.valueOf(greenTint)
                binding.segment3.backgroundTintList = ColorStateList.valueOf(greenTint)
                binding.segment4.backgroundTintList = ColorStateList.valueOf(greenTint)
                binding.segment5.backgroundTintList = ColorStateList.valueOf(grayTint)
            }
            VERY_STRONG -> {
                binding.valueTv.text = veryStrongString
                binding.segment1.backgroundTintList = ColorStateList.valueOf(greenTint)
                binding.segment2.backgroundTintList = ColorStateList.valueOf(greenTint)
                binding.segment3.backgroundTintList = ColorStateList.valueOf(greenTint)
                binding.segment4.backgroundTintList = ColorStateList.valueOf(greenTint)
                binding.segment5.backgroundTintList = ColorStateList.valueOf(greenTint)
            }
            else -> {}
        }
    }

    companion object {
        /**
         * Builds a meter with null attributes and a zero default style attribute, for layouts
         * created in code.
         */
        fun build(context: Context): PasswordMeterView {
            return PasswordMeterView(context)
        }
    }
}
