/*
 * A ViewPager that ignores user swipes unless swipeEnable is true, by returning false from both
 * touch handlers instead of delegating to ViewPager.
 */
package nexus

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class NonSwipeViewPager(context: Context, attrs: AttributeSet?) :
    ViewPager(context, attrs) {
    /**
     * Starts false, so pages change only in code until this is set to true.
     */
    var swipeEnable = false

    override fun onInterceptTouchEvent(event: MotionEvent) =
        if (swipeEnable) {
            super.onInterceptTouchEvent(event)
        } else {
            false
        }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent) =
        if (swipeEnable) {
            super.onTouchEvent(event)
        } else {
            false
        }
}
