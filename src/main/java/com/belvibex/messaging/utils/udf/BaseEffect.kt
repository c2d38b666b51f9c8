/*
 * Root of a closed effect hierarchy that concrete effects join by extending Effect.
 */
package com.belvibex.messaging.utils.udf

sealed class BaseEffect {
    abstract class Effect : BaseEffect()
}
