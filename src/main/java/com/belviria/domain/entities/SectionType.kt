/*
 * The two kinds a Section can carry in its type field.
 */
package com.belviria.domain.entities

enum class SectionType {
    COLLAPSIBLE, NEW_PAGE
}
