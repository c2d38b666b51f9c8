/*
 * Every public overload ends in make(), so duration and colouring are set in one place. Activity
 * overloads first look up the activity's content view, and resource overloads first turn the id
 * into text. The show and showMessage names only forward to showSnackbarMessage or
 * showMessageWithAction. Messages with an action button all pass through showMessageWithAction,
 * which always uses the Info level.
 */
package com.belvibex.verticals.base.utils.util

import android.app.Activity
import android.view.View
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import pl.otomoto.R

/**
 * Short messages at the bottom of a screen. An Activity shows them on its content view. Error
 * messages get a red background; the other levels keep the default look.
 */
object CarsSnackBar {

    enum class MessageLevel { Info, Warning, Error }

    /**
     * Snackbar.make climbs from the given view to a suitable parent, so starting at the content
     * root attaches the bar to the activity's layout rather than to one child view.
     */
    private fun contentOf(activity: Activity): View = activity.findViewById(android.R.id.content)

    private fun make(view: View, text: CharSequence, level: MessageLevel): Snackbar {
        // No overload takes a duration, so every message stays for the long duration.
        val snackbar = Snackbar.make(view, text, Snackbar.LENGTH_LONG)
        // Only Error changes the look; Warning shows exactly as Info. The colour is read through
        // the view's context, so it follows that context's theme and configuration.
        if (level == MessageLevel.Error) {
            snackbar.view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.red_750))
        }
        return snackbar
    }

    @JvmStatic
    @JvmOverloads
    fun showSnackbarMessage(view: View, message: String, level: MessageLevel = MessageLevel.Info) {
        make(view, message, level).show()
    }

    @JvmStatic
    @JvmOverloads
    fun showSnackbarMessage(view: View, @StringRes messageRes: Int, level: MessageLevel = MessageLevel.Info) {
        showSnackbarMessage(view, view.context.getString(messageRes), level)
    }

    @JvmStatic
    @JvmOverloads
    fun showSnackbarMessage(activity: Activity, message: String, level: MessageLevel = MessageLevel.Info) {
        showSnackbarMessage(contentOf(activity), message, level)
    }

    @JvmStatic
    @JvmOverloads
    fun showSnackbarMessage(activity: Activity, @StringRes messageRes: Int, level: MessageLevel = MessageLevel.Info) {
        // The text is read from the activity itself, not from the content view's context.
        showSnackbarMessage(contentOf(activity), activity.getString(messageRes), level)
    }

    @JvmStatic
    @JvmOverloads
    fun show(view: View, message: String, level: MessageLevel = MessageLevel.Info) = showSnackbarMessage(view, message, level)

    @JvmStatic
    fun show(view: View, @StringRes messageRes: Int) = showSnackbarMessage(view, messageRes)

    @JvmStatic
    fun show(activity: Activity, @StringRes messageRes: Int) = showSnackbarMessage(activity, messageRes)

    /**
     * Goes to showMessageWithAction, so the message always shows at Info level.
     */
    @JvmStatic
    fun show(view: View, @StringRes messageRes: Int, @StringRes actionRes: Int, action: View.OnClickListener) =
        showMessageWithAction(view, messageRes, actionRes, action)

    @JvmStatic
    fun showMessage(view: View, message: String) = showSnackbarMessage(view, message)

    @JvmStatic
    fun showMessage(view: View, @StringRes messageRes: Int) = showSnackbarMessage(view, messageRes)

    @JvmStatic
    fun showMessageWithAction(view: View, @StringRes messageRes: Int, @StringRes actionRes: Int, action: View.OnClickListener) {
        make(view, view.context.getString(messageRes), MessageLevel.Info).setAction(actionRes, action).show()
    }

    @JvmStatic
    fun showSnackbarAction(view: View, @StringRes messageRes: Int, @StringRes actionRes: Int, action: () -> Unit) {
        // The Kotlin lambda becomes the click listener and ignores the clicked view.
        showMessageWithAction(view, messageRes, actionRes) { action() }
    }

    @JvmStatic
    fun showSnackbarAction(activity: Activity, @StringRes messageRes: Int, @StringRes actionRes: Int, action: () -> Unit) {
        showSnackbarAction(contentOf(activity), messageRes, actionRes, action)
    }
}
