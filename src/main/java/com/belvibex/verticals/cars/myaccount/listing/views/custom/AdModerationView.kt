/*
 * Shows a status banner for an ad in the account list, with a label, an optional show-reason
 * control and a background colour chosen from the ad's status fields. setModerationReason hides
 * the view first. It then shows the view for waiting, limited or moderated ads, or for any other
 * ad whose status label is not empty.
 */
package com.belvibex.verticals.cars.myaccount.listing.views.custom

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.belvibex.verticals.base.fragments.myaccount.MyAdCellButtonsListener
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.databinding.MyaccountAdModerationViewBinding
import com.belvibex.verticals.cars.myaccount.listing.api.responses.ModeratedReason
import com.belvibex.verticals.cars.myaccount.listing.api.responses.MyAccountAd

class AdModerationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(
    context, attrs, defStyleAttr
) {
    private val binding = MyaccountAdModerationViewBinding.inflate(LayoutInflater.from(context), this)
    private var accountAd: MyAccountAd? = null
    private val backColor = ContextCompat.getColor(context, R.color.moderation_layout_background)
    private val orangeColor = Color.parseColor("#F9A11B")

    init {
        setBackgroundColor(backColor)
        orientation = VERTICAL
        visibility = GONE
    }

    fun setModerationReason(ad: MyAccountAd, listener: MyAdCellButtonsListener?) {
        accountAd = ad
        // Reset to hidden on every call, so an earlier ad's visibility does not carry over when no
        // branch below shows the view.
        visibility = GONE
        val status = ad.status
        val statusType = ad.statusType
        val statusLabel = ad.statusLabel
        // The literal comes first so a null status compares as false. This branch sets the
        // visibility, label, colour and reason visibility.
        if ("waiting" == statusType || "limited" == status) {
            visibility = VISIBLE
            binding.moderationLabel.text = statusLabel
            setBackgroundColor(orangeColor)
            binding.showReason.visibility = GONE
        } else if ("moderated" == statusType) {
            visibility = VISIBLE
            binding.moderationLabel.text = statusLabel
            // The reason control and the click handler are added only when the moderation reason
            // has a non-empty label. The handler reports accountAd, which is the ad from the
            // latest call.
            if (hasModeration(ad.moderationReason)) {
                binding.showReason.visibility = VISIBLE
                setOnClickListener {
                    listener?.onModerationActionButtonPressed(accountAd, it)
                }
            } else {
                binding.showReason.visibility = GONE
            }
        } else {
            // Any other status still gets a banner when a label is present. An empty label keeps
            // the view hidden.
            if (statusLabel.isNotEmpty()) {
                this.visibility = VISIBLE
                setBackgroundColor(orangeColor)
                binding.moderationLabel.text = statusLabel
                binding.showReason.visibility = GONE
            } else {
                this.visibility = GONE
            }
        }
    }

    companion object {
        /**
         * Returns false for a null reason, a null label or an empty label.
         */
        fun hasModeration(moderationReason: ModeratedReason?): Boolean {
            val label = moderationReason?.label
            return !label.isNullOrEmpty()
        }
    }
}
