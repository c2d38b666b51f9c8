/*
 * The field and the price flag travel in the arguments bundle from newInstance. onCreateDialog
 * reads them and builds the two-input form inside a MaterialDialog. getFormView pre-fills the
 * inputs from the field's current "from" and "to" entries, and the positive callback writes the
 * trimmed texts back before returning the field through ParamReturnHelper.
 */
package com.belvibex.verticals.base.fragments.dialogs.params

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.belvibex.verticals.base.data.fields.RangeParameterField
import pl.otomoto.R

/**
 * From/to dialog of a range parameter. OK writes both bounds ("from", "to") into the field and
 * hands it back (see ParamReturnHelper); a price keeps the other entries of its value (its
 * currency). Cancel only closes.
 */
class RangeSearchDialogFragment : AppCompatDialogFragment() {

    /**
     * Both inputs are bound in getFormView, which runs while the dialog is being built, before OK
     * can be pressed.
     */
    private lateinit var fromInput: EditText
    private lateinit var toInput: EditText

    private fun clickedOnOkInDialog(field: RangeParameterField, isPrice: Boolean) {
        // A price copies its current map and only overwrites the bounds. For example,
        // {currency=EUR, from=100} with inputs " 200 " and "" becomes {currency=EUR, from=200,
        // to=}. Any other range starts from an empty map and ends up holding only the two bounds.
        val value = if (isPrice) HashMap(field.value) else HashMap<String, String>()
        value["from"] = fromInput.text.toString().trim()
        value["to"] = toInput.text.toString().trim()
        field.setValue(value)
        ParamReturnHelper.returnParameterField(this, field)
    }

    @SuppressLint("InflateParams")
    private fun getFormView(field: RangeParameterField): View {
        val view = requireActivity().layoutInflater.inflate(R.layout.dialog_range_search, null)
        fromInput = view.findViewById(R.id.range_from)
        toInput = view.findViewById(R.id.range_to)
        // A missing bound shows as an empty input, not as the text null.
        fromInput.setText(field.value["from"].orEmpty())
        toInput.setText(field.value["to"].orEmpty())
        return view
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)
        val field = requireArguments().getSerializable(BUNDLE_KEY_PARAMETER_FIELD) as RangeParameterField
        val isPrice = requireArguments().getBoolean(BUNDLE_KEY_IS_PRICE)
        return MaterialDialog.Builder(requireActivity()).title(field.label)
            .negativeColor(ContextCompat.getColor(requireContext(), R.color.grey_650))
            .positiveText(R.string.ready)
            .negativeText(R.string.cancel)
            .customView(getFormView(field), false)
            .onNegative { _, _ -> dismiss() }
            .onPositive { _, _ -> clickedOnOkInDialog(field, isPrice) }
            .build()
    }

    companion object {
        private const val BUNDLE_KEY_PARAMETER_FIELD = "ParameterField"
        private const val BUNDLE_KEY_IS_PRICE = "isPrice"

        @JvmStatic
        fun newInstance(field: RangeParameterField, isPrice: Boolean): RangeSearchDialogFragment {
            val fragment = RangeSearchDialogFragment()
            fragment.arguments = Bundle().apply {
                putSerializable(BUNDLE_KEY_PARAMETER_FIELD, field)
                putBoolean(BUNDLE_KEY_IS_PRICE, isPrice)
            }
            return fragment
        }
    }
}
