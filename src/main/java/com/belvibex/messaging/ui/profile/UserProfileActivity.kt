/*
 * Opens a profile screen for a conversation partner in buyer or seller mode. Callers build the
 * launch intent with getIntent or start, which store conversation id, user UUID, numeric id and
 * mode as extras. On first creation, onCreate reads these back and adds the matching fragment into
 * R.id.container.
 */
package com.belvibex.messaging.ui.profile

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.miratra.addFragment
import com.belvibex.messaging.ui.R
import com.belvibex.messaging.ui.profile.buyer.BuyersProfileFragment
import com.belvibex.messaging.ui.profile.seller.SellersProfileFragment
import com.belvibex.messaging.utils.exhaustive
import com.belvibex.verticals.cars.myaccount.listing.views.home.ParcelCompat
import dagger.android.support.DaggerAppCompatActivity

class UserProfileActivity : DaggerAppCompatActivity() {
    companion object {
        const val CONVERSATION_ID = "conversation_id"
        const val MODE = "mode"
        const val TAG = "BuyersProfileActivity"
        const val USER_NUMERIC_ID = "user_numeric_id"
        const val USER_UUID = "user_uuid"

        @JvmStatic
        fun start(context: Context, conversationId: String, userUuid: String, userNumericId: String, mode: UserProfileMode) {
            context.startActivity(
                getIntent(context, conversationId, userUuid, userNumericId, mode)
            )
        }

        fun getIntent(context: Context, conversationId: String, userUuid: String, userNumericId: String, mode: UserProfileMode): Intent =
            Intent(context, UserProfileActivity::class.java)
                .putExtra(CONVERSATION_ID, conversationId)
                .putExtra(USER_UUID, userUuid)
                .putExtra(USER_NUMERIC_ID, userNumericId)
                .putExtra(MODE, mode as? Parcelable)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_buyers_profile)
        // Fragments are added only on first creation; after recreation the fragment manager
        // restores the existing one, so adding again would stack a duplicate.
        if (savedInstanceState == null) {
            val conversationId = intent.getStringExtra(CONVERSATION_ID)
            val userUuid = intent.getStringExtra(USER_UUID)
            val userNumericId = intent.getStringExtra(USER_NUMERIC_ID)
            // On API 33 and above the mode is read through ParcelCompat.getModeExtra; older
            // releases fall back to the deprecated getParcelableExtra.
            val mode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ParcelCompat.getModeExtra(intent) as UserProfileMode?
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<UserProfileMode>(MODE)
            }
            when (mode) {
                // Without a mode the container stays empty. Missing string extras become empty
                // strings, and the seller fragment gets no numeric id.
                null -> Unit
                UserProfileMode.BUYER -> addFragment(BuyersProfileFragment.create(conversationId.orEmpty(), userUuid.orEmpty(), userNumericId.orEmpty()), R.id.container)
                UserProfileMode.SELLER -> addFragment(SellersProfileFragment.create(conversationId.orEmpty(), userUuid.orEmpty()), R.id.container)
            }.exhaustive
        }
    }

}
