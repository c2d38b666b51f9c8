/*
 * Activity that shows layout_inbox and puts an InboxFragment into its host container, configured
 * with the back-arrow flag carried in the launching intent; start builds and sends that intent.
 */
package com.belvibex.messaging.ui.inbox

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.belvibex.messaging.ui.R
import com.belvibex.messaging.ui.databinding.LayoutInboxBinding
import com.miratra.addFragment
import dagger.android.support.DaggerAppCompatActivity

/**
 * Hosts the compose inbox (InboxFragment) in layout_inbox's container.
 */
class InboxActivity : DaggerAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutInboxBinding.inflate(layoutInflater).root)

        // Only on first creation; after recreation the fragment is restored.
        if (savedInstanceState == null) {
            // A missing extra defaults to true, so the back arrow shows unless a caller passes
            // false.
            addFragment(InboxFragment.create(intent.getBooleanExtra(BACK_ARROW, true)), R.id.host)
        }
    }

    companion object {
        private const val BACK_ARROW = "should_show_back_arrow"

        fun start(context: Context, shouldShowBackArrow: Boolean) {
            context.startActivity(
                Intent(context, InboxActivity::class.java).putExtra(BACK_ARROW, shouldShowBackArrow)
            )
        }
    }
}
