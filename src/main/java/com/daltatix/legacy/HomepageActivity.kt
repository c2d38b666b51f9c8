package com.daltatix.legacy

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.belvibex.verticals.base.activities.NavigationViewActivity
import pl.otomoto.R

class HomepageActivity : NavigationViewActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.navigation_content, HomepageFragment()).commit()
        }
    }

    companion object {
        fun start(from: Context, whitDeepLink: String?, adIdHash: String) {
            Intent(from, HomepageActivity::class.java).apply {
                // FLAG_ACTIVITY_CLEAR_TOP reuses an existing instance and finishes activities
                // above it.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                // The ad hash is always added, even when empty.
                putExtra("ad_id_hash", adIdHash)
                whitDeepLink?.let { putExtra("DeepLinkUrl", it) }
            }.also {
                from.startActivity(it)
            }
        }
    }
}
