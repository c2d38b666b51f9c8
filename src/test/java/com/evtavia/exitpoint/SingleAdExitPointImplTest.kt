/*
 * Calls SingleAdExitPointImpl.exit with a set-up activity and an ad id, and checks that the
 * activity then started SingleAdActivity with that id.
 */
package com.evtavia.exitpoint

import android.app.Activity
import com.belvibex.messaging.ui.exitpoint.SingleAdExitPointArgs
import com.belvibex.verticals.cars.ad.detail.view.activities.SingleAdActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SingleAdExitPointImplTest {

    @Test
    fun theAdvertOfAChatOpensInTheAdScreen() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        // The args carry the activity, the ad id "6100000003" and a true flag.
        SingleAdExitPointImpl().exit(SingleAdExitPointArgs(activity, "6100000003", true))

        // The intent is read from the activity passed in the args, so the exit point must start
        // from it.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(SingleAdActivity::class.java.name, intent.component?.className)
        assertEquals("6100000003", intent.getStringExtra(SingleAdActivity.KEY_AD_ID))
    }
}
