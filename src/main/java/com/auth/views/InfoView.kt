/*
 * Shows a message in a flat, rounded card whose text and background colours follow one of three
 * severity types. All six colours and both paddings are read from resources once, at construction.
 * setType then applies one text and background pair, and the view starts as INFO. setTextColor can
 * override the text colour afterwards, but a later setType replaces it again.
 */
package com.auth.views

import android.content.Context
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.miratra.toPx
import com.belvibex.verticals.cars.databinding.InfoViewLayoutBinding
import pl.otomoto.R

internal class InfoView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0,
) : CardView(context, attrs, defStyleAttr) {

	enum class Type {
		INFO,
		WARNING,
		ERROR,
	}

	private val padding = context.resources.getDimensionPixelSize(R.dimen.ds_space_xs)
	private val padSides = context.resources.getDimensionPixelSize(R.dimen.ds_space_s)

	private val infoBackgroundColor = ContextCompat.getColor(context, R.color.info_background_color)
	private val infoTextColor = ContextCompat.getColor(context, R.color.info_text_color)

	private val warningBackgroundColor = ContextCompat.getColor(context, R.color.warning_background_color)
	private val warningTextColor = ContextCompat.getColor(context, R.color.warning_text_color)

	private val errorBackgroundColor = ContextCompat.getColor(context, R.color.error_background_color)
	private val errorTextColor = ContextCompat.getColor(context, R.color.error_text_color)

	/**
	 * Must stay above the init block: Kotlin runs property initializers and init blocks in source
	 * order, and setType in init reaches binding.message.
	 */
	private val binding = InfoViewLayoutBinding.inflate(LayoutInflater.from(context), this)

	init {
		cardElevation = 0f
		radius = 4f.toPx
		setContentPadding(padSides, padding, padSides, padding)
		setType(Type.INFO)
	}

	/**
	 * The Spanned overload keeps styling spans in the message; the String overload at the end sets
	 * plain text.
	 */
	fun setText(text: Spanned) {
		binding.message.text = text
	}

	fun setTextColor(color: Int) {
		binding.message.setTextColor(color)
	}

	fun setType(type: Type) {
		when (type) {
			Type.INFO -> {
				setTextColor(infoTextColor)
				setCardBackgroundColor(infoBackgroundColor)
			}
			Type.WARNING -> {
				setTextColor(warningTextColor)
				setCardBackgroundColor(warningBackgroundColor)
			}
			Type.ERROR -> {
				setTextColor(errorTextColor)
				setCardBackgroundColor(errorBackgroundColor)
			}
		}
	}

	fun setText(text: String) {
		binding.message.text = text
	}
}
