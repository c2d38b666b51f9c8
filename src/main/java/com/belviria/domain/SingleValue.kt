package com.belviria.domain

/**
 * One chosen entry; create(key) builds it from a key used as its label too.
 */
class SingleValue(override var value: Value.Entry) : Value<Value.Entry> {
    companion object {
        fun create(key: String) = SingleValue(Value.Entry(key, key))
    }
}
