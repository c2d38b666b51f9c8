package com.state.helper

import android.os.Bundle
import com.evernote.android.state.StateSaver

/**
 * Saves and restores the @State fields of an activity or fragment through StateSaver.
 */
object StateHelper {
    @JvmStatic
    fun <T : Any> save(target: T, outState: Bundle) = StateSaver.saveInstanceState(target, outState)

    @JvmStatic
    fun <T : Any> restore(target: T, savedInstanceState: Bundle?) = StateSaver.restoreInstanceState(target, savedInstanceState)

    @JvmStatic
    fun <T : Any> saveInstanceState(target: T, outState: Bundle) = save(target, outState)

    @JvmStatic
    fun <T : Any> restoreInstanceState(target: T, savedInstanceState: Bundle?) = restore(target, savedInstanceState)

    @JvmStatic
    fun <T : Any> saveState(target: T, outState: Bundle) = save(target, outState)

    @JvmStatic
    fun <T : Any> restoreState(target: T, savedInstanceState: Bundle?) = restore(target, savedInstanceState)

    /**
     * StateSaver keeps nothing per object, so there is nothing to drop.
     */
    @JvmStatic
    fun <T : Any> clear(target: T) = Unit
}
