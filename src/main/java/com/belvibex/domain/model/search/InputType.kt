/*
 * Closed set of input kinds; only Select carries data, a multi-select flag.
 */
package com.belvibex.domain.model.search

sealed class InputType {
    data class Select(val isMultiSelect: Boolean) : InputType()
    object Range : InputType()
    object Location : InputType()
    object TextInput : InputType()
    object Checkbox : InputType()
}
