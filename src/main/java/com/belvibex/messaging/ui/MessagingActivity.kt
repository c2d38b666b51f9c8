/*
 * Hosts the messaging layout and passes role-based tab selection on to the current navigation
 * fragment if that is a MessagingFragment. It calls setUpSecureScreen when the window loses focus
 * and cleanSecureScreen when focus returns, and it closes with a fade.
 */
package com.belvibex.messaging.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.miratra.cleanSecureScreen
import com.miratra.setUpSecureScreen
import com.belvibex.messaging.participant.Role
import dagger.android.support.DaggerAppCompatActivity

class MessagingActivity : DaggerAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_messaging)
    }

    fun selectTab(role: Role) {
        // Does nothing when there is no current navigation fragment or when it is of another type.
        supportFragmentManager.getCurrentNavigationFragment()?.let {
            when (it) {
                is MessagingFragment -> it.selectTab(role)
            }
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MessagingActivity::class.java))
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            cleanSecureScreen()
        } else {
            setUpSecureScreen()
        }
        super.onWindowFocusChanged(hasFocus)
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish so the fade replaces the default closing transition.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }
}
