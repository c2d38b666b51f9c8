/*
 * Holds x and y float distances, used as a shadow's offset.
 */
package com.norravia.nexus.tokens.theme

data class Offset(val x: Float, val y: Float)
