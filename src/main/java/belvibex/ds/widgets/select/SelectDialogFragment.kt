package belvibex.ds.widgets.select

import android.app.Dialog
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.AbsListView
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import belvibex.ds.form.WidgetEntry

/**
 * Lets the user pick one entry (a tap picks it and closes the dialog) or, with [isMultiSelect],
 * several entries (confirmed with OK). [selectedValues] start checked and shown in
 * [selectedColor]. The entries come from [setValues] or, as they arrive, from [setLiveData]. A dialog
 * the fragment manager re-creates (rotation, restored process) has lost its entries and listener, so
 * it closes at once.
 */
class SelectDialogFragment(
    private val hint: String,
    private val title: String,
    private val isMultiSelect: Boolean = false,
    private val selectedValues: List<WidgetEntry> = emptyList(),
    private val titleColor: Int,
    private val selectedColor: Int
) : DialogFragment() {

    /** The fragment manager's constructor, for a dialog it re-creates without its entries and listener. */
    constructor() : this("", "", false, NoSelection, 0, 0)

    private var values: List<WidgetEntry> = emptyList()

    private var liveData: LiveData<List<WidgetEntry>>? = null

    private var onValueSelectedListener: ((SelectDialogFragment, List<WidgetEntry>) -> Unit)? = null

    private lateinit var listView: ListView

    private lateinit var adapter: ArrayAdapter<CharSequence>

    fun setValues(values: List<WidgetEntry>) {
        this.values = values
    }

    fun setLiveData(liveData: LiveData<List<WidgetEntry>>?) {
        this.liveData = liveData
    }

    fun setOnValueSelectedListener(listener: (SelectDialogFragment, List<WidgetEntry>) -> Unit) {
        onValueSelectedListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (selectedValues === NoSelection) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val row = if (isMultiSelect) android.R.layout.simple_list_item_multiple_choice
        else android.R.layout.simple_list_item_single_choice
        adapter = ArrayAdapter(context, row, mutableListOf())
        listView = ListView(context).apply {
            id = android.R.id.list
            choiceMode = if (isMultiSelect) AbsListView.CHOICE_MODE_MULTIPLE else AbsListView.CHOICE_MODE_SINGLE
            adapter = this@SelectDialogFragment.adapter
        }
        if (!isMultiSelect) {
            listView.setOnItemClickListener { _, _, position, _ ->
                onValueSelectedListener?.invoke(this, listOf(values[position]))
                dismiss()
            }
        }
        show(values)
        liveData?.observe(this) { show(it) }
        val builder = AlertDialog.Builder(context)
            .setTitle(colored(title.ifEmpty { hint }, titleColor))
            .setView(listView)
        if (isMultiSelect) {
            builder.setPositiveButton(android.R.string.ok) { _, _ ->
                val checked = listView.checkedItemPositions
                onValueSelectedListener?.invoke(this, values.filterIndexed { index, _ -> checked[index] })
            }.setNegativeButton(android.R.string.cancel, null)
        }
        return builder.create()
    }

    private fun show(entries: List<WidgetEntry>) {
        values = entries
        adapter.clear()
        adapter.addAll(entries.map { if (it in selectedValues) colored(it.label, selectedColor) else it.label })
        listView.clearChoices()
        entries.forEachIndexed { index, entry -> listView.setItemChecked(index, entry in selectedValues) }
    }

    private fun colored(text: String, color: Int): CharSequence =
        SpannableString(text).apply { setSpan(ForegroundColorSpan(color), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }

    /** The selection of a re-created dialog: none, and it marks the dialog to close. */
    private object NoSelection : List<WidgetEntry> by emptyList<WidgetEntry>()
}
