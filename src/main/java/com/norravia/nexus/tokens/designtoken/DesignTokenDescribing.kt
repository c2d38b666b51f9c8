/*
 * Contract for tokens that carry a group, a name and a readable description.
 */
package com.norravia.nexus.tokens.designtoken

interface DesignTokenDescribing {

    var tokenGroup: String

    var tokenName: String

    fun resolveDescription(): String
}
