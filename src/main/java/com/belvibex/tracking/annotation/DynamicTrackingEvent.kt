package com.belvibex.tracking.annotation

/** An event whose name is given at run time rather than fixed by its type. */
interface DynamicTrackingEvent {
    val dynamicName: String
}
