/*
 * Builds a date range text: the localized "from" and "to" labels surround the two given strings,
 * and only the two dates get a black foreground span. Both labels are read from resources once, at
 * construction.
 */
package com.belvibex.verticals.cars.myaccount.listing.views.ads.adapter

import android.content.res.Resources
import android.graphics.Color
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import com.belvibex.verticals.base.utils.util.SpannableHelper
import com.belvibex.verticals.cars.R

/**
 * Auxiliar class to create a date range string ("from" - "to") colored
 */
class AdDateFormatter(res: Resources, private val from: String, private val to: String) {

	private val fromLabel: String = res.getString(R.string.from)
	private val toLabel: String = res.getString(R.string.to)

	fun format(): Spannable {
		return SpannableHelper()
				.appendSpan("$fromLabel ")
				.appendSpan(from, ForegroundColorSpan(Color.BLACK))
				.appendSpan(" $toLabel ")
				.appendSpan(to, ForegroundColorSpan(Color.BLACK))
				.build()
	}

	companion object {

		/**
		 * Builds a one-off formatter and returns its single format() result, e.g. "From 01/02 to
		 * 03/04" with both dates in black.
		 */
		fun formatDate(res: Resources, from: String, to: String): Spannable {
			return AdDateFormatter(res, from, to).format()
		}
	}
}
