/*
 * Lists the three kinds of event a tracker can report.
 */
package com.belvibex.tracking.annotation

enum class EventType {
    EVENT,

    PAGE_VIEW,

    IMPRESSION
}
