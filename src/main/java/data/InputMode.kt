/*
 * Enumerates the input modes: text, numeric, decimal, or none.
 */
package data

enum class InputMode {
    TEXT,
    NUMERIC,
    DECIMAL,
    NONE
}
