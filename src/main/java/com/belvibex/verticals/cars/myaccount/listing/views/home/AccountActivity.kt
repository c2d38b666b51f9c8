/*
 * Hosts the account screen. On first creation it adds an AccountFragment built from the launching
 * intent's extras, and it switches the secure-screen helpers as window focus changes. The
 * companion starters launch it either plain or with an AccountDestination under the "destination"
 * extra. That extra reaches the fragment through those same extras.
 */
package com.belvibex.verticals.cars.myaccount.listing.views.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.miratra.cleanSecureScreen
import com.miratra.setUpSecureScreen
import com.belvibex.verticals.cars.R
import dagger.android.AndroidInjection
import dagger.android.support.DaggerAppCompatActivity
import kotlin.jvm.JvmStatic

class AccountActivity : DaggerAppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)
        setContentView(R.layout.activity_account)

        // On recreation the fragment manager restores the existing fragment, so adding one again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            val fragment = AccountFragment.newInstance(intent.extras)
            supportFragmentManager.beginTransaction().add(R.id.fragment_container, fragment).commit()
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // Gaining focus calls cleanSecureScreen and losing it calls setUpSecureScreen, both before
        // the superclass handler runs.
        if (hasFocus) {
            this.cleanSecureScreen()
        } else {
            this.setUpSecureScreen()
        }
        super.onWindowFocusChanged(hasFocus)
    }

    companion object {

        @JvmStatic
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, AccountActivity::class.java))
        }

        @JvmStatic
        fun startActivityForDestination(
            context: Context,
            destination: AccountDestination
        ) {
            val intent = Intent(context, AccountActivity::class.java)
            // AccountDestination is Parcelable, so the cast yields the value itself, stored under
            // "destination".
            intent.putExtra("destination", destination as? Parcelable)
            context.startActivity(intent)
        }
    }
}
