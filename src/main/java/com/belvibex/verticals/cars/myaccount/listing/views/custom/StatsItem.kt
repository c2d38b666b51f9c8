/*
 * A LinearLayout that inflates a stats item layout into itself and offers setters for a count
 * label with a leading icon, plus an unread badge whose text and visibility are set separately.
 */
package com.belvibex.verticals.cars.myaccount.listing.views.custom

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.belvibex.verticals.cars.databinding.MyaccountStatsItemBinding
import kotlin.jvm.JvmOverloads

class StatsItem @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val binding =
            MyaccountStatsItemBinding.inflate(LayoutInflater.from(context), this, true)

    fun setStat(icon: Drawable?, countLabel: String) {
        // setCompoundDrawables draws the icon with the bounds already set on the drawable; a null
        // icon leaves no left drawable.
        binding.count.setCompoundDrawables(icon, null, null, null)
        binding.count.text = countLabel

    }

    fun setUnreadCount(unreadNr: String) {
        binding.unread.text = unreadNr
        binding.unread.gravity = Gravity.CENTER
    }

    fun showUnread(show: Boolean) {
        // False uses GONE, so the hidden badge takes no space in the layout.
        binding.unread.visibility = when (show) {
            true -> VISIBLE
            else -> GONE
        }
    }
}
