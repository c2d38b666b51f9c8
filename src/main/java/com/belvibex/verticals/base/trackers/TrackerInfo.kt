/*
 * Holds one tracking event's name, optional ad, extra params and Type.
 */
package com.belvibex.verticals.base.trackers

import com.belvibex.verticals.base.data.ad.Ad

data class TrackerInfo @JvmOverloads constructor(
    val eventName: String, val ad: Ad? = null, var extra: Map<String, Any> = HashMap(),
    val type: Type = Type.EVENT)
