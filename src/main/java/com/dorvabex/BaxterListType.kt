/*
 * List display modes, each exposing its string form through value.
 */
package com.dorvabex

enum class BaxterListType(val value: String) {
    GALLERY("gallery"), LIST("list"), GRID("grid"), LIST_JOB("list_job")
}
