package com.belvibex.messaging.ui.exitpoint

/**
 * Implemented by the host app: leaves messaging for the host's screen.
 */
interface SingleAdExitPoint {
    fun exit(args: SingleAdExitPointArgs)
}
