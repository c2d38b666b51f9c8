/*
 * A parcelable pair of text bounds with a suffix, all empty by default.
 */
package com.belvibex.messaging.profile.buyer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Range(
    val from: String = "",
    val to: String = "",
    val suffix: String = "",
) : Parcelable {
    /**
     * The suffix is ignored, and a range with only one bound reports no value.
     */
    val hasValue: Boolean
        get() = from.isNotEmpty() && to.isNotEmpty()
}
