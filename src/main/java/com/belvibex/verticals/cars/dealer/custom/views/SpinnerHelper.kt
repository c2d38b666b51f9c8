package com.belvibex.verticals.cars.dealer.custom.views

import android.widget.AdapterView
import android.widget.SpinnerAdapter
import androidx.appcompat.widget.AppCompatSpinner

/**
 * Sets up a spinner whose drop-down opens below it instead of over it.
 */
class SpinnerHelper(private val spinner: AppCompatSpinner) {

    fun setAdapter(adapter: SpinnerAdapter) {
        spinner.adapter = adapter
        spinner.post { spinner.dropDownVerticalOffset = spinner.height }
    }

    fun setOnItemSelectedListener(listener: AdapterView.OnItemSelectedListener) {
        spinner.onItemSelectedListener = listener
    }
}
