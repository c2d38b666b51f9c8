package com.belvibex.tracking.annotation

/**
 * An enum tracked as a parameter value: the value sent is its trackingName.
 */
interface TrackingEnumParam {
    val trackingName: String
}
