/*
 * Token kinds for an expression parser: raw expression text, Left and Right markers, and And and
 * Or operators whose precedence ranks And (2) above Or (1).
 */
package com.solrarel.advertising.baxterandroid.domain.rules2.internal

internal sealed class Token {
    data class Expr(val data: String) : Token()
    abstract class Operator(val precedence: Int) : Token()
    object Left : Token()
    object Right : Token()
    object And: Operator(2)
    object Or : Operator(1)
}
