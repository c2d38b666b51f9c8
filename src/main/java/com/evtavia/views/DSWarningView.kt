/*
 * A horizontal LinearLayout that shows an optional icon next to a message on a warning background
 * colour. Its padding is 16 converted by toPx. During construction it reads the icon and message
 * from XML attributes and sends them through the same setters that code calls. The Drawable setter
 * shows the icon only when the drawable is not null. The resource-id setters and both message
 * setters always make their views visible.
 */
package com.evtavia.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import utils.extensions.readAttrs
import com.miratra.pad
import com.miratra.toPx
import com.miratra.visible
import com.belvibex.verticals.cars.databinding.DsWarningLayoutBinding

/**
 * [DSWarningView] is a View that displays a warning message on a warning background.
 */

class DSWarningView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = DsWarningLayoutBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The orientation, padding and background are set before the attributes are read, so the XML
     * values reach the views only through the public setters.
     */
    init {
        orientation = HORIZONTAL
        pad(16.toPx)
        setBackgroundResource(pl.otomoto.R.color.ds_warning_view_background)
        readAttrs(com.belvibex.verticals.cars.R.styleable.DSWarningView, attrs) {
            setIcon(getDrawable(com.belvibex.verticals.cars.R.styleable.DSWarningView_dsWarning_icon))
            // A missing message attribute becomes an empty string, and setMessage still makes the
            // message view visible.
            setMessage(getString(com.belvibex.verticals.cars.R.styleable.DSWarningView_dsWarning_message) ?: "")
        }
    }

    /**
     * A null drawable hides the icon, so a view declared without dsWarning_icon shows no icon.
     */
    fun setIcon(drawable: Drawable?) {
        binding.icon.visible(drawable != null)
        binding.icon.setImageDrawable(drawable)
    }

    /**
     * Unlike the Drawable overload, this one always shows the icon, whatever the resource id is.
     */
    fun setIcon(@DrawableRes iconRes: Int) {
        binding.icon.visible(true)
        binding.icon.setImageResource(iconRes)
    }

    fun setMessage(@StringRes messageRes: Int) {
        binding.message.visible(true)
        binding.message.setText(messageRes)
    }

    fun setMessage(message: String) {
        binding.message.visible(true)
        binding.message.text = message
    }
}
