/*
 * An ArrayAdapter for stand choices that keeps the platform's row inflation and recycling but sets
 * each row's text from displayName instead of toString.
 */
package com.belvibex.verticals.cars.dealer.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

/**
 * Lists the dealer page's stand choices by their display names, "all stands" first.
 */
class StandsAdapter(context: Context, items: List<StandSpinnerItem>) :
    ArrayAdapter<StandSpinnerItem>(context, android.R.layout.simple_spinner_item, items) {

    /**
     * Open-list rows use the platform drop-down layout, while the closed spinner keeps
     * simple_spinner_item.
     */
    init {
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        bindName(super.getView(position, convertView, parent), position)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        bindName(super.getDropDownView(position, convertView, parent), position)

    /**
     * Both platform layouts have a TextView root, so the cast holds. A null item leaves the text
     * empty.
     */
    private fun bindName(view: View, position: Int): View {
        (view as TextView).text = getItem(position)?.displayName
        return view
    }
}
