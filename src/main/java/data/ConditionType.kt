/*
 * Kinds of test a FilterCondition can state, with NONE among them.
 */
package data

enum class ConditionType {
    IS,
    EMPTY,
    HAS_MANY,
    NOT_EMPTY,
    NONE
}
