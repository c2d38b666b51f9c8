/*
 * Counts drawRect calls on a stub Canvas to check that RelativeLayoutWithTopBorder draws its
 * border only while it is enabled.
 */
package com.views

import android.graphics.Canvas
import android.graphics.Paint
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RelativeLayoutWithTopBorderTest {

    @Test
    fun drawsTheTopBorderOnlyWhileItIsTurnedOn() {
        val view = RelativeLayoutWithTopBorder(ApplicationProvider.getApplicationContext())
        var rects = 0
        // Only drawRect is overridden, so any other drawing reaches the base Canvas and is not
        // counted.
        val canvas = object : Canvas() {
            override fun drawRect(left: Float, top: Float, right: Float, bottom: Float, paint: Paint) {
                rects++
            }
        }

        view.dispatchDraw(canvas)
        assertEquals(0, rects)

        view.setDrawBorder(true)
        view.dispatchDraw(canvas)
        assertEquals(1, rects)

        view.setDrawBorder(false)
        view.dispatchDraw(canvas)
        // The count stays at 1, so turning the border off stops further rectangles.
        assertEquals(1, rects)
    }
}
