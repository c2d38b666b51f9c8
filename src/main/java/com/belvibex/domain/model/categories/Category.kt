/*
 * Mutable data class holding a category's id, name and label as strings; equality and copy come
 * from the data class.
 */
package com.belvibex.domain.model.categories

data class Category(
    var id: String,
    var name: String,
    var label: String
)
