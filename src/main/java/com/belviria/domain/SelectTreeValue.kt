package com.belviria.domain

/**
 * The chosen node of a select tree, held as an entry (label and key).
 */
class SelectTreeValue(override var value: Value.Entry) : Value<Value.Entry>
