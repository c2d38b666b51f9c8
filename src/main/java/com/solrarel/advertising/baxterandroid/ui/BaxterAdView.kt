/*
 * A FrameLayout that applies optional after-load padding from XML attributes whenever a child is
 * added, and reports a single impression to a listener. Setting a non-null listener or attaching
 * to a window starts a loop that ticks once per second and checks whether the view is shown, has a
 * visible global rect, and has a rect bottom within the display height. The first tick that passes
 * takes the listener out of its AtomicReference and calls it, which also ends the loop. The
 * listener setter, the attach and detach callbacks and the loop all share that reference and one
 * SupervisorJob, whose children are cancelled before each new loop and on detach.
 */
package com.solrarel.advertising.baxterandroid.ui

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.solrarel.advertising.baxterandroid.R
import com.solrarel.advertising.baxterandroid.common.Logger
import com.solrarel.advertising.baxterandroid.di.InfrastructureProvider
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class BaxterAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Reused as the output buffer for getGlobalVisibleRect on every tick.
     */
    private var rect: Rect = Rect()
    /**
     * Holds start padding in left and end padding in right, because addView passes the fields to
     * setPaddingRelative in that order.
     */
    private val paddingAfterLoad = Rect()
    private val job = SupervisorJob()
    private val scope = CoroutineScope(job)
    private val _impressionListener = AtomicReference<OnImpressionListener?>(null)
    /**
     * Full display height in pixels from system resources; a visible rect whose bottom lies beyond
     * it does not count as an impression.
     */
    private val screenHeight = Resources.getSystem().displayMetrics.heightPixels
    private var hasAfterLoadPadding = false

    init {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.BaxterAdView,
            defStyleAttr,
            0
        ).apply {
            // The all-sides value is read first, so the per-side attributes read after it override
            // single sides; for example, padding_afterLoad=8px with paddingTop_afterLoad=16px
            // gives a top of 16 and 8 on the other three sides.
            if (hasValue(R.styleable.BaxterAdView_padding_afterLoad)) {
                getDimensionPixelSize(R.styleable.BaxterAdView_padding_afterLoad, 0).let {
                    paddingAfterLoad.set(it, it, it, it)
                }
                hasAfterLoadPadding = true
            }
            if (hasValue(R.styleable.BaxterAdView_paddingTop_afterLoad)) {
                paddingAfterLoad.top =
                    getDimensionPixelOffset(R.styleable.BaxterAdView_paddingTop_afterLoad, 0)
                hasAfterLoadPadding = true
            }
            if (hasValue(R.styleable.BaxterAdView_paddingBottom_afterLoad)) {
                paddingAfterLoad.bottom =
                    getDimensionPixelOffset(R.styleable.BaxterAdView_paddingBottom_afterLoad, 0)
                hasAfterLoadPadding = true
            }
            if (hasValue(R.styleable.BaxterAdView_paddingStart_afterLoad)) {
                paddingAfterLoad.left =
                    getDimensionPixelOffset(R.styleable.BaxterAdView_paddingStart_afterLoad, 0)
                hasAfterLoadPadding = true
            }
            if (hasValue(R.styleable.BaxterAdView_paddingEnd_afterLoad)) {
                paddingAfterLoad.right =
                    getDimensionPixelOffset(R.styleable.BaxterAdView_paddingEnd_afterLoad, 0)
                hasAfterLoadPadding = true
            }

        }.recycle()
    }

    private var attachTime : Long = 0

    private fun launchImpressionLoop() {
        // With no listener there is nothing to report, so attaching the view without one starts no
        // loop.
        _impressionListener.get() ?: return
        // Cancels any earlier loop, so repeated listener sets or re-attaches do not stack polling
        // coroutines.
        job.cancelChildren()
        scope.launch(Dispatchers.Main) {
            // Polls while a listener is waiting for an impression
            flow {
                // The loop ends once the reference is null, either after the impression fires or
                // after the setter clears it; clearing it does not cancel the coroutine, it only
                // stops at the next check.
                while (_impressionListener.get() != null) {
                    emit(Unit)
                    delay(TimeUnit.SECONDS.toMillis(1))
                }
            }
                .flowOn(InfrastructureProvider.dispatcher)
                .filter { isShown && getGlobalVisibleRect(rect) && rect.bottom <= screenHeight }
                .onEach { _impressionListener.getAndSet(null)?.onImpressionCount(this@BaxterAdView) }
                .catch { }
                .collect()
        }
    }

    override fun addView(child: View?) {
        super.addView(child)
        // Applies the padding only on calls to this one-argument addView; setting the same values
        // again on later children changes nothing.
        if (hasAfterLoadPadding)
            setPaddingRelative(paddingAfterLoad.left, paddingAfterLoad.top, paddingAfterLoad.right, paddingAfterLoad.bottom)
    }

    var onImpressionListener: OnImpressionListener?
        get() = _impressionListener.get()
        set(value) {
            _impressionListener.set(value)
            if (value != null) {
                launchImpressionLoop()
            }
        }
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attachTime = System.currentTimeMillis()
        launchImpressionLoop()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        val screenTime = System.currentTimeMillis() - attachTime
        Logger.v("ScreenTime: ${TimeUnit.MILLISECONDS.toSeconds(screenTime)} seconds")
        // The listener stays set after detach, so a later attach restarts the loop through
        // onAttachedToWindow.
        job.cancelChildren()
    }

    interface OnImpressionListener {
        fun onImpressionCount(baxterAdView: BaxterAdView)
    }

}
