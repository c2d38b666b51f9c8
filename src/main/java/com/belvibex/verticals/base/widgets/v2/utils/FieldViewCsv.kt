package com.belvibex.verticals.base.widgets.v2.utils

import com.belvibex.verticals.cars.search.view.fragments.FieldView

/**
 * The values of the fields joined with ";", the "from;to" form a range widget's setValue reads.
 */
fun List<FieldView>.toCSVFormat(): String = joinToString(";") { it.value ?: "" }
