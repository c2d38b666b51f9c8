package com.belvibex.verticals.base.helpers

import android.os.Build

/**
 * What the running Android version supports, for code that takes another path on older ones.
 */
object DeviceCompat {

    @JvmField
    val jellyBean: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN

    @JvmField
    val isLollipopOrAbove: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP

    /** Web views load requests themselves (with their headers) where WebResourceRequest exists. */
    @JvmField
    val interceptRequests: Boolean = isLollipopOrAbove

    /**
     * Before Lollipop the web view's cookies are cleared asynchronously, so cookies copied in right
     * after would be cleared too: the API cookies are not copied there.
     */
    @JvmField
    val skipApiCookies: Boolean = !isLollipopOrAbove
}
