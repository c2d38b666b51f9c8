/*
 * Group with an id, optional translation key and parameter list, plus a mutable label.
 */
package com.belvibex.domain.posting

data class PostingGroup(
    val id: Int,
    val translation_key: String?,
    val parameters: List<String>
) {
    /**
     * Declared in the body, so label starts empty and is left out of equals, hashCode and copy.
     */
    var label: String = ""
}
