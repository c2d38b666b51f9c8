package com.belvibex.verticals.base.about

/**
 * The host of the about screen; the screen's Home button asks it to close.
 */
interface AboutActivityNavigationListener {
    fun onFinish()
}
