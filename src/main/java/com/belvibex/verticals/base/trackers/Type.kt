/*
 * Kinds of tracked event; TrackerInfo defaults to EVENT.
 */
package com.belvibex.verticals.base.trackers

enum class Type {
    EVENT,
    PAGE_VIEW
}
