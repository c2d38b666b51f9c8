package com

/**
 * Splits a price label such as "12 500 PLN" into the number ("12 500": from the first to the last
 * digit) and the rest ("PLN"). A label with no digit has a null [digitsPart].
 */
class SeparateDigitsFromText(text: String) {

    val digitsPart: String?
    val textPart: String

    init {
        val first = text.indexOfFirst { it.isDigit() }
        if (first < 0) {
            digitsPart = null
            textPart = text.trim()
        } else {
            val last = text.indexOfLast { it.isDigit() }
            digitsPart = text.substring(first, last + 1)
            textPart = (text.substring(0, first) + text.substring(last + 1)).trim()
        }
    }
}
