package com.evtavia.legacy.presentation.activities

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * The legacy chat screen. For one ad it lists that ad's conversations and is
 * started for a result under request code 9854, which the my-ads list and the ad details read back
 * as the ad id with the numbers of responses read and removed.
 */
class ChatViewModelActivity : AppCompatActivity() {

    companion object {
        private const val REQUEST_CODE_SINGLE_AD = 9854
        private const val EXTRA_AD_ID = "adId"

        fun startForSingleAdForResult(fragment: Fragment, adId: String) {
            val intent = Intent(fragment.requireContext(), ChatViewModelActivity::class.java)
                .putExtra(EXTRA_AD_ID, adId)
            fragment.startActivityForResult(intent, REQUEST_CODE_SINGLE_AD)
        }
    }
}
