// Stand-in for the livefront Bridge library (not served by Maven Central): keeps each target's saved
// state in memory, so the system's outState bundle only carries a key to it.
package com.livefront.bridge

import android.content.Context
import android.os.Bundle
import java.util.UUID
import java.util.WeakHashMap

object Bridge {
    private const val KEY = "com.livefront.bridge.key"
    private var handler: SavedStateHandler? = null
    private val states = HashMap<String, Bundle>()
    private val keys = WeakHashMap<Any, String>()

    @JvmStatic
    fun initialize(context: Context, savedStateHandler: SavedStateHandler) {
        handler = savedStateHandler
    }

    @JvmStatic
    fun saveInstanceState(target: Any, state: Bundle) {
        val key = state.getString(KEY) ?: UUID.randomUUID().toString()
        val saved = Bundle()
        handler?.saveInstanceState(target, saved)
        states[key] = saved
        keys[target] = key
        state.putString(KEY, key)
    }

    @JvmStatic
    fun restoreInstanceState(target: Any, state: Bundle?) {
        handler?.restoreInstanceState(target, state?.getString(KEY)?.let { states[it] })
    }

    /**
     * Forgets the state last saved for the target (called when it is destroyed for good).
     */
    @JvmStatic
    fun clear(target: Any) {
        keys.remove(target)?.let { states.remove(it) }
    }

    @JvmStatic
    fun clearAll(context: Context) {
        states.clear()
        keys.clear()
    }
}
