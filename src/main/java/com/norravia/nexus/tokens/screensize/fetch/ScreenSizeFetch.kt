/*
 * Source of the current ScreenSize, pluggable into ScreenSizeContainer.
 */
package com.norravia.nexus.tokens.screensize.fetch

import com.norravia.nexus.tokens.screensize.ScreenSize

interface ScreenSizeFetch {

    fun getDisplayMetrics(): ScreenSize
}
