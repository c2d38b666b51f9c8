/*
 * Defines two one-shot effects, each carrying text, one to copy and one to share.
 */
package com.norteza.tracking

import com.evtavia.udf.BaseEffect

sealed class TrackingCollectorEffect : BaseEffect.Effect() {

    data class CopyText(val text: CharSequence) : TrackingCollectorEffect()

    data class ShareText(val text: CharSequence) : TrackingCollectorEffect()
}
