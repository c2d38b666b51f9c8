/*
 * Holds taxonomy items by string key, and the LinkedHashMap keeps their insertion order.
 */
package com.selvino.infrastructure.db.entities

data class Taxonomy(
    val items: MutableMap<String, TaxonomyItem> = LinkedHashMap()
)
