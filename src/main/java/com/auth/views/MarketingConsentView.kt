/*
 * Vertical block holding a master marketing checkbox with its message and the terms text. A tap
 * anywhere on the container flips the checkbox and passes the new state to callback, while
 * setChecked changes the state without notifying. Callback also carries a consents listener, which
 * this view never calls.
 */
package com.auth.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.belvibex.domain.auth.MarketingConsents
import com.belvibex.verticals.cars.databinding.MarketingConsentLayoutBinding
import pl.otomoto.R

internal class MarketingConsentView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

	var callback: Callback? = null
	private val marketingMsg: String = context.getString(R.string.auth_marketing_msg)
	private val termsAndConditions: String = context.getString(R.string.auth_terms_and_conditions)

	private val binding = MarketingConsentLayoutBinding.inflate(LayoutInflater.from(context), this, true)

	init {
		orientation = VERTICAL
		binding.container.setOnClickListener {
			with(binding.masterCheckbox) {
				isChecked = !isChecked
			}
			callback?.onClick(binding.masterCheckbox.isChecked)
		}
		binding.termsAndRules.text = termsAndConditions
		// The checkbox ignores touches, so the container is the only tap target and one tap
		// toggles it exactly once.
		binding.masterCheckbox.isClickable = false
		binding.masterCheckboxText.text = marketingMsg
	}

	fun setChecked(checked: Boolean) {
		binding.masterCheckbox.isChecked = checked
	}

	abstract class Callback(val listener: (List<MarketingConsents>) -> Unit) {
		abstract fun onClick(isChecked: Boolean)
	}
}
