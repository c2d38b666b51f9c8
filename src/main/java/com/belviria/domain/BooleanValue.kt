/*
 * Wraps a mutable Boolean as a form Value; fetchBooleanValue returns it directly.
 */
package com.belviria.domain

class BooleanValue(override var value: Boolean) : Value<Boolean>
