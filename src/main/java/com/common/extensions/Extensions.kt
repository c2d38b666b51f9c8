package com.common.extensions

import android.content.BroadcastReceiver
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.snackbar.Snackbar
import kotlin.math.roundToInt

fun Context.dpToPx(dp: Float): Float = dp * resources.displayMetrics.density

fun Context.dpToPx(dp: Int): Int = dpToPx(dp.toFloat()).roundToInt()

fun View.dpToPx(dp: Float): Float = context.dpToPx(dp)

fun View.dpToPx(dp: Int): Int = context.dpToPx(dp)

fun Fragment.dpToPx(dp: Float): Float = requireContext().dpToPx(dp)

fun Fragment.dpToPx(dp: Int): Int = requireContext().dpToPx(dp)

val ViewGroup.childViews: List<View>
    get() = (0 until childCount).map { getChildAt(it) }

/**
 * A string resource read on first use, for `val label by stringResource(R.string.x)`.
 */
fun Fragment.stringResource(@StringRes id: Int): Lazy<String> = lazy { getString(id) }

/**
 * Sets up [view]'s property animation in [setup]; it starts when setup returns.
 */
fun animate(view: View, setup: ViewPropertyAnimator.() -> Unit) {
    view.animate().apply(setup).start()
}

fun ViewPropertyAnimator.onAnimationEnd(action: () -> Unit): ViewPropertyAnimator = withEndAction(action)

/**
 * Asks the scrolling parents to bring the whole of [view] on screen.
 */
fun scrollIntoView(view: View) {
    view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height))
}

/**
 * Shows [text] in a snackbar on the fragment's view, set up by [setup] first. Does nothing while
 * the fragment has no view.
 */
fun Fragment.showSnackbar(text: String, setup: Snackbar.() -> Unit = {}) {
    val root = view ?: return
    Snackbar.make(root, text, Snackbar.LENGTH_LONG).apply(setup).show()
}

fun Snackbar.setActionTextColorRes(@ColorRes color: Int): Snackbar =
    setActionTextColor(ContextCompat.getColor(context, color))

fun Snackbar.setMessageTextColor(color: Int): Snackbar = setTextColor(color)

/**
 * Puts [fragment] in [containerId] of [activity] in place of what is there, under [tag]; back
 * returns to the replaced fragment.
 */
fun replaceFragment(activity: FragmentActivity, fragment: Fragment, @IdRes containerId: Int, tag: String) {
    activity.supportFragmentManager.beginTransaction()
        .replace(containerId, fragment, tag)
        .addToBackStack(tag)
        .commit()
}

fun clickListener(action: () -> Unit): View.OnClickListener = View.OnClickListener { action() }

/** Sets the top padding and keeps the other three. */
fun View.setPaddings(top: Int) = setPadding(paddingLeft, top, paddingRight, paddingBottom)

/** The height of the status bar the content is drawn under, 0 where the system has none. */
fun View.topInset(): Int {
    val id = resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (id > 0) resources.getDimensionPixelSize(id) else 0
}

/** Unregisters [receiver]; one that is not registered (any more) is passed over. */
fun Context.unregisterReceiverSafe(receiver: BroadcastReceiver) {
    try {
        unregisterReceiver(receiver)
    } catch (e: IllegalArgumentException) {
        // not registered
    }
}
