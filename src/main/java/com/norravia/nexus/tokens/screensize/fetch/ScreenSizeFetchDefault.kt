/*
 * Fallback fetcher that always reports MEDIUM without reading any display data.
 */
package com.norravia.nexus.tokens.screensize.fetch

import com.norravia.nexus.tokens.screensize.ScreenSize

class ScreenSizeFetchDefault : ScreenSizeFetch {

    override fun getDisplayMetrics(): ScreenSize = ScreenSize.MEDIUM
}
