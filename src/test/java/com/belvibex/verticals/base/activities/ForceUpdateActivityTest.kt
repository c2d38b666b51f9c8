/*
 * Checks that ForceUpdateActivity's update button opens, with a VIEW intent, the store URL given
 * in its start intent.
 */
package com.belvibex.verticals.base.activities

import android.content.Intent
import android.widget.Button
import androidx.test.core.app.ApplicationProvider
import com.belvibex.verticals.cars.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ForceUpdateActivityTest {

    @Test
    fun updateButtonOpensTheStorePageOfTheConfiguration() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), ForceUpdateActivity::class.java)
            .putExtra(ForceUpdateActivity.EXTRA_STORE_URL, "market://details?id=pl.autoportal")
        val activity = Robolectric.buildActivity(ForceUpdateActivity::class.java, intent).setup().get()

        activity.findViewById<Button>(R.id.force_update_button).performClick()

        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("market://details?id=pl.autoportal", opened.dataString)
    }
}
