package com.belvibex.verticals.base.widgets.v2.parts.adapter

/** A row of [MultipleFieldsAdapter] was clicked. */
interface MultipleFieldHolderListener {
    fun onClick(fieldHolder: MultipleFieldsAdapter.FieldHolder, adapterPosition: Int)
}
