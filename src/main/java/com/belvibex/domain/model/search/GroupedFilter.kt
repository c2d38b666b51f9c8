/*
 * Holds an id, label, subtitle and a list of child strings.
 */
package com.belvibex.domain.model.search

data class GroupedFilter(
    val id: String,
    val label: String,
    val subTitle: String,
    val children: List<String> = emptyList()
)
