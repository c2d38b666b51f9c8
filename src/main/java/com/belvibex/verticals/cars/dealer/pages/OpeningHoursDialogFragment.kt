/*
 * A dialog fragment built through newInstance, which stores the list of days in its arguments.
 * onCreateDialog reads them back and shows one list row per day, with a single positive button.
 */
package com.belvibex.verticals.cars.dealer.pages

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import com.belvibex.verticals.base.data.net.responses.dealer.Dealer
import com.belvibex.verticals.cars.R

/**
 * Lists a dealer's opening hours, one line per day: "Monday 08:00 - 18:00", or the day marked
 * closed.
 */
class OpeningHoursDialogFragment : AppCompatDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val hours = requireArguments().getSerializable(ARG_OPENING_HOURS) as ArrayList<Dealer.OpeningHourV2>
        val closed = getString(R.string.dealer_opening_hours_closed)
        val lines = hours.map { day ->
            val time = if (day.isOpen() == true) "${day.openAt} - ${day.closeAt}" else closed
            "${day.dayName} $time"
        }
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.dealer_opening_hours_title)
            .setItems(lines.toTypedArray(), null)
            .setPositiveButton(R.string.dealer_page_filter_ok, null)
            .create()
    }

    companion object {
        private const val ARG_OPENING_HOURS = "opening_hours"

        @JvmStatic
        fun newInstance(openingHours: ArrayList<Dealer.OpeningHourV2>): OpeningHoursDialogFragment {
            val fragment = OpeningHoursDialogFragment()
            fragment.arguments = Bundle().apply { putSerializable(ARG_OPENING_HOURS, openingHours) }
            return fragment
        }
    }
}
