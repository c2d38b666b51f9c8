/*
 * Holds a replaceable list of Value.Entry items as a Value.
 */
package com.belviria.domain

class MultiValue(override var value: List<Value.Entry>) : Value<List<Value.Entry>>
