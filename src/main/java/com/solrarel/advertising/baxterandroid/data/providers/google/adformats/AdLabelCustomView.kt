/*
 * Shows a clickable ad label. setContent writes the label's text, picks light or dark colors,
 * applies its font size and keeps the label in currentAdLabel. Clicks on the label container go to
 * the listener that onClickListener registered last.
 */
package com.solrarel.advertising.baxterandroid.data.providers.google.adformats

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.solrarel.advertising.baxterandroid.common.Logger
import com.solrarel.advertising.baxterandroid.data.config.AdLabel
import com.solrarel.advertising.baxterandroid.databinding.CustomAdLabelBinding

class AdLabelCustomView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Stays null until onClickListener is called, so clicks before that are ignored.
     */
    private var callback: CustomViewClickListener? = null
    private val binding = CustomAdLabelBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Reading this before the first setContent throws UninitializedPropertyAccessException.
     */
    lateinit var currentAdLabel: AdLabel

    init {
        binding.clLabel.setOnClickListener {
            callback?.onClick()
        }
    }

    /**
     * Only true selects the dark colors, and false or null uses the light ones. Colors are stored
     * without the leading hash, so "1A2B3C" is parsed as "#1A2B3C". A null color leaves the view's
     * current color in place.
     */
    private fun configureColors(adLabel: AdLabel, isDarkTheme: Boolean? = false) {
        if (isDarkTheme == true) {
            adLabel.backgroundColorDark?.let {
                binding.clLabel.setBackgroundColor(Color.parseColor("#$it"))
            }
            adLabel.textColorDark?.let {
                binding.tvValue.setTextColor(Color.parseColor("#$it"))
            }
        } else {
            adLabel.backgroundColor?.let {
                binding.clLabel.setBackgroundColor(Color.parseColor("#$it"))
            }
            adLabel.textColor?.let {
                binding.tvValue.setTextColor(Color.parseColor("#$it"))
            }
        }
    }

    private fun configureFontSize(adLabel: AdLabel) {
        adLabel.fontSize?.let {
            // Any exception from the conversion or assignment is logged, and the previous text
            // size stays.
            try {
                binding.tvValue.textSize = it.toFloat()
            } catch (exception: Exception) {
                Logger.e(exception.message ?: "")
            }
        }
    }

    fun setContent(adLabel: AdLabel, isDarkTheme: Boolean? = false) {
        binding.tvValue.text = adLabel.value
        currentAdLabel = adLabel
        configureColors(adLabel, isDarkTheme)
        configureFontSize(adLabel)
    }

    fun onClickListener(callback: CustomViewClickListener) {
        this.callback = callback
    }
}
