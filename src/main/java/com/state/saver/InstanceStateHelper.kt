/*
 * Forwards saving and restoring of an object's instance state to StateSaver; @JvmStatic lets Java
 * code call both as static methods.
 */
package com.state.saver

import android.os.Bundle
import com.evernote.android.state.StateSaver

object InstanceStateHelper {
    @JvmStatic
    fun <T : Any> save(target: T, outState: Bundle) = StateSaver.saveInstanceState(target, outState)

    @JvmStatic
    fun <T : Any> restore(target: T, savedInstanceState: Bundle?) = StateSaver.restoreInstanceState(target, savedInstanceState)
}
