/*
 * A DialogFragment that builds a plain alert with a fixed title, message and a single close
 * button.
 */
package com.belvibex.verticals.cars.myaccount.listing.views.custom

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.belvibex.verticals.cars.R

/**
 * Explains the suggested price range shown on a my-ads cell; opened from the range's info icon.
 */
class PriceRangeDialog : DialogFragment() {

    /**
     * The close button has no listener, so tapping it only dismisses the dialog. Building it in
     * onCreateDialog lets the fragment manager recreate it after a configuration change.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.price_range_dialog_title)
            .setMessage(R.string.price_range_dialog_message)
            .setPositiveButton(R.string.close, null)
            .create()

    companion object {
        // Each call adds a new dialog under the given tag.
        fun showDialog(fragmentManager: FragmentManager, tag: String) {
            PriceRangeDialog().show(fragmentManager, tag)
        }
    }
}
