/*
 * Shows a buyer's activity summary as three text lines: whether they visited the business site,
 * how many messages they sent, and how many ads they added to favourites. render fills the
 * inflated binding from one BuyersProfile.Activities value, and calling it again replaces all
 * three texts.
 */
package com.belvibex.messaging.ui.profile.buyer.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.belvibex.messaging.profile.buyer.BuyersProfile
import com.belvibex.messaging.ui.R
import com.belvibex.messaging.ui.databinding.BuyersActivitiesViewBinding

class BuyerProfileActivitiesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated and attached to this FrameLayout during construction, so the child views exist
     * before render is first called.
     */
    private val binding: BuyersActivitiesViewBinding =
        BuyersActivitiesViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun render(activities: BuyersProfile.Activities) {
        binding.businessSiteTv.text = if (activities.hasVisitedBusinessSite) {
            context.getString(R.string.buyer_profile_activities_did_visit_site)
        } else {
            context.getString(R.string.buyer_profile_activities_did_not_visit_site)
        }

        // The count is used twice: converted to Int to pick the plural form, and passed unchanged
        // as the format argument. For example, 1 selects the "one" form and 5 the "other" form in
        // English, each with the number filled in.
        binding.messagesTv.text = context.resources.getQuantityString(
            R.plurals.buyer_profile_activities_sent_messages,
            activities.messagesSent.toInt(),
            activities.messagesSent
        )

        binding.favouritesTv.text = context.resources.getQuantityString(
            R.plurals.buyer_profile_activities_favorite_ads,
            activities.advertsAddedToFavorites.toInt(),
            activities.advertsAddedToFavorites
        )
    }
}
