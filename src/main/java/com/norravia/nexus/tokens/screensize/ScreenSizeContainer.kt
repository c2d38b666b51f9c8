/*
 * Global access point for the screen size, delegating each call to a replaceable fetcher.
 */
package com.norravia.nexus.tokens.screensize

import com.norravia.nexus.tokens.screensize.fetch.ScreenSizeFetch
import com.norravia.nexus.tokens.screensize.fetch.ScreenSizeFetchDefault

object ScreenSizeContainer {

    /**
     * Defaults to a fetcher reporting MEDIUM; assign another fetcher to change what callers get.
     */
    var screenSizeFetcher: ScreenSizeFetch = ScreenSizeFetchDefault()

    fun getDisplayMetrics(): ScreenSize {
        return screenSizeFetcher.getDisplayMetrics()
    }
}
