/*
 * Draws a fuel type as one or two tinted pump icons plus a short text label in a horizontal row.
 * Every constructor inflates the ad_fuel layout and caches its five children. setFuelType is the
 * main entry point: it turns a FuelDefinition into visibility changes and then calls the pump and
 * text setters. With white stroke on, each pump also gets a white bordered pump drawn in its
 * matching outside view. getFuelDefinition builds the definition from a FuelType and returns null
 * for incomplete input, which setFuelType treats as "hide the whole row".
 */
package com.belvibex.verticals.base.widgets.views

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.belvibex.verticals.base.data.ad.FuelType
import com.belvibex.verticals.base.helpers.DrawableHelper
import com.belvibex.verticals.base.helpers.FuelTypeHelper
import com.belvibex.verticals.base.helpers.FuelTypeHelper.FuelDefinition
import com.belvibex.verticals.cars.startup.viewmodel.entities.AppConfig
import com.belvibex.verticals.base.widgets.BetterTextView
import pl.otomoto.R

class FuelContainer : LinearLayout {

    /**
     * Children of the inflated layout, found once in inflateView. The outside views hold the white
     * bordered pump and the inside views hold the coloured one.
     */
    private var fuelPumpFirst: ImageView? = null
    private var fuelPumpSecond: ImageView? = null
    private var fuelPumpFirstOutside: ImageView? = null
    private var fuelPumpSecondOuside: ImageView? = null
    private var fuelText: BetterTextView? = null

    constructor(context: Context?) : super(context) {
        inflateView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        inflateView()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) :
            super(context, attrs, defStyle) {
        inflateView()
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @SuppressLint("ObsoleteSdkInt")
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int, defStyleRes: Int) :
            super(context, attrs, defStyle, defStyleRes) {
        inflateView()
    }

    /**
     * Inflating with a null parent drops the root's XML layout params, so addView gives that root
     * default LinearLayout params as the row's single child.
     */
    @SuppressLint("InflateParams")
    private fun inflateView() {
        orientation = HORIZONTAL
        val inflater = context.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater
        val view: View = inflater.inflate(R.layout.ad_fuel, null)
        fuelPumpFirst = view.findViewById(R.id.ad_fuel_pump_inside_1)
        fuelPumpSecond = view.findViewById(R.id.ad_fuel_pump_inside_2)
        fuelPumpFirstOutside = view.findViewById(R.id.ad_fuel_pump_outside_1)
        fuelPumpSecondOuside = view.findViewById(R.id.ad_fuel_pump_outside_2)
        fuelText = view.findViewById(R.id.ad_fuel_text)
        addView(view)
    }

    private fun setDoubleFuelImage(
        imageViewInside: ImageView?,
        imageViewOutside: ImageView?,
        @ColorInt fuelColorInt: Int
    ) {
        setFuelImageInside(imageViewInside, fuelColorInt)
        setFuelImageOutside(imageViewOutside)
    }

    /**
     * For a mixed fuel this draws the second pump and shows both second-pump views; otherwise it
     * hides both. The pair is shown or hidden together in either stroke mode.
     */
    private fun setFuel2Image(
        renderFuel2: Boolean,
        @ColorInt fuelColorInt: Int,
        addWhiteStroke: Boolean
    ) = if (renderFuel2) {
        if (addWhiteStroke)
            setDoubleFuelImage(fuelPumpSecond, fuelPumpSecondOuside, fuelColorInt)
        else
            setSingleFuelImage(fuelPumpSecond, fuelColorInt)
        fuelPumpSecond!!.visibility = VISIBLE
        fuelPumpSecondOuside!!.visibility = VISIBLE
    } else {
        fuelPumpSecond!!.visibility = GONE
        fuelPumpSecondOuside!!.visibility = GONE
    }

    /**
     * Loads the vector drawable, tints it with the given colour and sets it on the view through
     * DrawableHelper's builder. A null view throws at the !! before anything is applied.
     */
    private fun setFuelImage(imageView: ImageView?, @ColorInt fuelColorInt: Int, @DrawableRes drawableRes: Int) =
        DrawableHelper.withContext(context)
            .withVectorDrawable(drawableRes)
            .withColorInt(fuelColorInt)
            .applyTo(imageView!!)

    private fun setFuelImageInside(imageView: ImageView?, @ColorInt fuelColorInt: Int) =
        setFuelImage(imageView, fuelColorInt, R.drawable.vd_fuel_pump_without_border)

    /**
     * The bordered pump is always tinted white, whatever the fuel colour.
     */
    private fun setFuelImageOutside(imageView: ImageView?) =
        setFuelImage(imageView, Color.WHITE, R.drawable.vd_fuel_pump_with_border)

    private fun setSingleFuelImage(imageView: ImageView?, @ColorInt fuelColorInt: Int) =
        setFuelImageInside(imageView, fuelColorInt)

    /**
     * Hides the label and all four pump views but leaves this container visible. Only setFuelType
     * makes the first pump visible again.
     */
    fun hideAll() {
        fuelText?.visibility = GONE
        fuelPumpFirst?.visibility = GONE
        fuelPumpSecond?.visibility = GONE
        fuelPumpFirstOutside?.visibility = GONE
        fuelPumpSecondOuside?.visibility = GONE
    }


    fun hideFuel2() {
        fuelPumpSecond?.visibility = GONE
        fuelPumpSecondOuside?.visibility = GONE
    }

    /**
     * Sets drawables only. Whether the first pump views are visible is decided by setFuelType.
     */
    fun setFuel1Image(@ColorInt fuelColorInt: Int, addWhiteStroke: Boolean) {
        if (addWhiteStroke)
            setDoubleFuelImage(fuelPumpFirst, fuelPumpFirstOutside, fuelColorInt)
        else
            setSingleFuelImage(fuelPumpFirst, fuelColorInt)
    }

    /**
     * An empty string hides the label instead of showing a blank one. For example, "" gives GONE,
     * while "ABC" is shown in textColor.
     */
    fun setFuelText(text: String, @ColorInt textColor: Int) {
        if (text.isNotEmpty()) {
            fuelText?.text = text
            fuelText?.setTextColor(textColor)
            fuelText?.visibility = VISIBLE
        } else
            fuelText?.visibility = GONE
    }

    /**
     * A null definition hides the whole container. Otherwise the container and first pump are
     * shown, and the first outside view is shown only when a stroke is wanted. Then both pumps and
     * the acronym are drawn. Without a stroke, the first outside view keeps its earlier
     * visibility. fuelAcronym must be non-null.
     */
    fun setFuelType(fuelDefinition: FuelDefinition?, @ColorInt textColor: Int, addWhiteStroke: Boolean) {
        if (fuelDefinition == null) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        fuelPumpFirst?.visibility = VISIBLE
        if (addWhiteStroke) fuelPumpFirstOutside?.visibility = VISIBLE
        setFuel1Image(fuelDefinition.fuelColorFirst, addWhiteStroke)
        setFuel2Image(fuelDefinition.isFuelMixed, fuelDefinition.fuelColorSecond, addWhiteStroke)
        setFuelText(fuelDefinition.fuelAcronym!!, textColor)
    }

    companion object {

        /**
         * Returns null when the type is missing or its key or value is null or empty; for example,
         * key "x" with value "" gives null. Otherwise it looks the key up in the FuelTypeHelper
         * instance for appConfig, and that lookup may itself return null.
         */
        @JvmStatic
        fun getFuelDefinition(fuelType: FuelType?, appConfig: AppConfig?): FuelDefinition? =
            if (fuelType == null || fuelType.key == null || fuelType.value == null || fuelType.key!!.isEmpty() || fuelType.value!!.isEmpty())
                null
            else
                FuelTypeHelper.getInstance(appConfig).getFuelDefinition(fuelType.key)

    }
}
