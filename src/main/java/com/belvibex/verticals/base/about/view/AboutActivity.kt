/*
 * Sets the about layout and shows the up arrow. It implements AboutActivityNavigationListener by
 * finishing itself, and start launches it from a Context.
 */
package com.belvibex.verticals.base.about.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.belvibex.verticals.base.about.AboutActivityNavigationListener
import dagger.android.support.DaggerAppCompatActivity
import pl.otomoto.R

/**
 * Hosts the about screen (AboutView, declared in the layout) and closes when it asks to.
 */
class AboutActivity : DaggerAppCompatActivity(), AboutActivityNavigationListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)
        // The action bar is null when the theme provides none, and the arrow is then skipped.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onFinish() {
        finish()
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, AboutActivity::class.java))
        }
    }
}
