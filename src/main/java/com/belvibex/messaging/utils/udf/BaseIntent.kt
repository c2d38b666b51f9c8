/*
 * Root of a closed intent hierarchy that concrete intents join by extending Intent.
 */
package com.belvibex.messaging.utils.udf

sealed class BaseIntent {
    abstract class Intent : BaseIntent()
}
