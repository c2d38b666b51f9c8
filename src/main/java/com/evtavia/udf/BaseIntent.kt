/*
 * Sealed root for intents; outside code extends the abstract Intent subclass.
 */
package com.evtavia.udf

sealed class BaseIntent {
    abstract class Intent : BaseIntent()
}
