/*
 * Shows one account ad's action controls in a horizontal row: a main action button, a more-actions
 * control and a stats label. Callers assign mainAction before calling setButtons. setButtons reads
 * the ad's action list, decides which controls are visible and sends each click to the listener
 * along with the ad. Stats clicks and stats visibility are set separately through
 * setStatsClickListener and showCompareMarket.
 */
package com.belvibex.verticals.cars.myaccount.listing.views.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.belvibex.verticals.base.fragments.myaccount.MyAdCellButtonsListener
import com.belvibex.verticals.base.utils.util.CarsUtils
import com.belvibex.verticals.cars.databinding.MyAccountAdButtonsLayoutBinding
import com.belvibex.verticals.cars.myaccount.listing.api.responses.AdActions
import com.belvibex.verticals.cars.myaccount.listing.api.responses.MyAccountAd
import com.views.ViewUtils

class AdButtonsView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding = MyAccountAdButtonsLayoutBinding
            .inflate(LayoutInflater.from(context), this, true)
    /**
     * Must be set before setButtons, which uses it for the label and visibility. The click handler
     * reads it again on each press, so a later change affects clicks but not the label already
     * shown.
     */
    var mainAction: AdActions? = null

    fun setButtons(ad: MyAccountAd, listener: MyAdCellButtonsListener?) {
        if (mainAction != null) {
            binding.mainActionButton.text = mainAction?.label ?: ""
            binding.mainActionButton.visibility = VISIBLE
        } else {
            binding.mainActionButton.visibility = INVISIBLE
        }
        // The main action is read when the button is clicked, not when it is bound
        binding.mainActionButton.setOnClickListener {
            listener?.onMainActionButtonPressed(ad, mainAction)
        }
        // Secondary actions are all actions except the main one
        val actionDetails = ArrayList(ad.actionDetails)
        actionDetails.remove(mainAction)
        if (ad.actionDetails.size > 1) {
            ViewUtils.show(binding.moreActions)
            binding.moreActions?.setOnClickListener {
                listener?.onMoreActionsButtonPressed(ad, it, actionDetails)
            }
            binding.moreActionsLand?.setOnClickListener {
                listener?.onMoreActionsButtonPressed(ad, it, actionDetails)
            }
        } else if (ad.actionDetails.size == 1) {
            ViewUtils.hide(binding.moreActions, binding.moreActionsLand)
            ViewUtils.show(binding.mainActionButton)
            binding.mainActionButton.text = ad.actionDetails.first().label
            binding.mainActionButton.setOnClickListener {
                listener?.onMainActionButtonPressed(ad, ad.actionDetails.first())
            }
        } else {
            ViewUtils.hide(binding.moreActions, binding.moreActionsLand)
        }
    }

    fun setStatsClickListener(l: View.OnClickListener) {
        if (CarsUtils.isNotNull(l)) {
            binding.statsLabel.setOnClickListener(l)
        }
    }

    fun showCompareMarket(show: Boolean?) {
        binding.statsLabel.visibility = if (show == true) View.VISIBLE else GONE
    }

    init {
        orientation = HORIZONTAL
    }
}
