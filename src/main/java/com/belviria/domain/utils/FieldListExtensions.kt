package com.belviria.domain.utils

import com.belviria.domain.entities.Field

fun List<Field>.removeFields(keys: List<String>): List<Field> = filterNot { it.id in keys }

/** Inserts field at index (clamped to the list) in place and returns the same list for chaining. */
fun MutableList<Field>.addField(field: Field, index: Int): MutableList<Field> =
    apply { add(index.coerceIn(0, size), field) }
