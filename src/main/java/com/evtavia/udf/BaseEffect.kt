/*
 * Sealed root whose abstract Effect subclass bounds StateViewModel's effect type.
 */
package com.evtavia.udf

sealed class BaseEffect {
    abstract class Effect : BaseEffect()
}
