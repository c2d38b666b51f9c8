/*
 * Inflates the history screen's layout in a bare Robolectric activity and drives its embedded
 * error view only through its public setters. It then checks that the message reaches the message
 * text, that the retry button is visible, and that one click calls the listener once.
 */
package com.evtavia.views

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.databinding.FragmentHistoryBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DSErrorViewTest {

    @Test
    fun errorStateInAScreenLayoutShowsTheMessageAndRetries() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The theme must be set before inflate, because views read theme attributes when they are
        // inflated.
        activity.setTheme(R.style.Theme_Cars)
        val binding = FragmentHistoryBinding.inflate(activity.layoutInflater)
        activity.setContentView(binding.root)
        var retried = 0

        binding.errorViewHistory.setMessage("No connection")
        binding.errorViewHistory.setRetryButtonText("Retry")
        binding.errorViewHistory.setRetryListener { retried++ }
        // A single click must leave the counter at exactly 1, which also shows that none of the
        // setters calls the listener.
        val retry = binding.errorViewHistory.findViewById<View>(R.id.retryBtn)
        retry.performClick()

        assertEquals("No connection", binding.errorViewHistory.findViewById<TextView>(R.id.message).text.toString())
        assertTrue(retry.visibility == View.VISIBLE)
        assertEquals(1, retried)
    }
}
