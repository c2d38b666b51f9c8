/*
 * Wraps a string key that joins its parts with colons, and returns that string from toString.
 */
package com.belvibex.domain.model.search

data class ChoiceKeyV2(val value: String) {

    constructor(
        withParent: String,
        withParentSelectedKey: String
    ) : this("$withParent:$withParentSelectedKey")

    /**
     * For example ("c", "p", "k") builds "c:p:k", and the two-argument form builds "p:k".
     */
    constructor(
        withChild: String,
        withParent: String,
        withParentSelectedKey: String
    ) : this("$withChild:$withParent:$withParentSelectedKey")

    override fun toString(): String {
        return value
    }
}
