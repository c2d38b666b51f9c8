/*
 * Checks that CounterAnimTextView ends its count-up animation on the exact end value, formatted.
 */
package com.views

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.text.NumberFormat
import java.time.Duration
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CounterAnimTextViewTest {

    private val view = CounterAnimTextView(ApplicationProvider.getApplicationContext())

    @Test
    fun countsUpToTheEndValueWithTheSuffix() {
        view.suffix = " ads"
        view.setEndValue(1250).startAnim()
        // Advancing the main looper clock by 1.5 s is enough here for the animation to reach its
        // last frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        // The integer end value 1250 shows with no grouping separator, followed by the suffix as
        // set.
        assertEquals("1250 ads", view.text.toString())
    }

    @Test
    fun formatsFloatsWithTheGivenFormat() {
        // A US format with at most one fraction digit shows 2.5 with no further decimals.
        view.numberFormat = NumberFormat.getNumberInstance(Locale.US).apply { maximumFractionDigits = 1 }
        view.setEndValue(2.5f).startAnim()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertEquals("2.5", view.text.toString())
    }
}
