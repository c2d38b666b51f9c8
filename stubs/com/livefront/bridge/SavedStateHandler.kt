// Stand-in for the livefront Bridge library (not served by Maven Central): how Bridge saves and
// restores one target's state.
package com.livefront.bridge

import android.os.Bundle

interface SavedStateHandler {
    fun saveInstanceState(target: Any, state: Bundle)

    fun restoreInstanceState(target: Any, state: Bundle?)
}
