/*
 * Pairs an Effect with the Filter it is aimed at.
 */
package data

data class UIEffect(
    val target: Filter,
    val effect: Effect,
)
