/*
 * Checks once whether the support Fragment class is usable, and gates fragment detection on that.
 */
package com.github.alrabex.jetpack.arguments

import androidx.fragment.app.Fragment

@Suppress("EmptyCatchBlock")
object SupportHelper {
    /**
     * Any Exception while touching the Fragment member marks support fragments absent, so
     * isFragment then always returns false.
     */
    private val hasSupportFragments = try {
        Fragment.q0
        true
    } catch (ignored: Exception) {
        false
    }

    internal fun isFragment(target: Any): Boolean = hasSupportFragments && SupportFragmentHelper.isFragment(target)
}
