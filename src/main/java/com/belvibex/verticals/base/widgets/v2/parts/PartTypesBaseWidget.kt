/*
 * Shows the car parts filter for part types, with a title and, below it, a description of the
 * picked type. SelectionFragment lists the types under their vehicle type headers and narrows the
 * list as a search query is typed. Tapping a type checks only that type and starts a search for
 * it. Apply stores the pick, shows it in the widget's description, passes it to the submit
 * listener and then closes. The store comes from a companion property that every dialog shares,
 * and newInstance replaces it.
 */
package com.belvibex.verticals.base.widgets.v2.parts

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvibex.domain.model.carparts.FilterFacets
import com.belvibex.verticals.base.data.ParamFieldsController
import com.belvibex.verticals.base.data.fields.ParameterField
import com.belvibex.verticals.base.data.fields.ValueParameterField
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.application.InjectApplication
import com.belvibex.verticals.cars.databinding.FieldCarsBinding
import com.belvibex.verticals.cars.databinding.FragmentCarPartTypeBinding
import com.belvibex.verticals.cars.databinding.WidgetPartTypesBinding
import com.belvibex.verticals.cars.search.view.fragments.FieldView
import com.selvino.infrastructure.FilterFacetsRepository
import kotlinx.coroutines.launch

/**
 * The car parts filter of part types: its label and the picked type, and the dialog that picks
 * one type (under its vehicle type header) with a search over the types.
 */
class PartTypesBaseWidget(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CarPartsBaseView(context, attrs, defStyleAttr) {

    /**
     * Inflated and attached to this view at construction, so the title and description views exist
     * before any property is set.
     */
    private val binding = WidgetPartTypesBinding.inflate(LayoutInflater.from(context), this, true)

    var title: String = ""
        set(value) {
            field = value
            binding.title.text = value
        }

    var description: String = ""
        set(value) {
            field = value
            binding.description.text = value
        }

    companion object {
        /**
         * A field that is given is returned unchanged. Only when it is null is a new value field
         * built from the part type's type and label.
         */
        fun acquireOrCreateParameterField(field: ParameterField?, partsType: FilterFacets.Facets.PartsType): ParameterField =
            field ?: ValueParameterField(partsType.type, partsType.type, partsType.label, "")
    }

    /**
     * The part types with their headers; a tapped type is the pick, apply keeps it in the filters
     * store and hands it to the select listener.
     */
    class SelectionFragment : DialogFragment() {

        /**
         * The widget, items, title and count are set only by newInstance and are not saved with
         * the fragment's state.
         */
        private lateinit var widget: PartTypesBaseWidget
        private var items: List<FieldView> = emptyList()
        private var title: String = ""
        private var count: String = ""
        private var selectedItem: FieldView? = null
        private var onSelectListener: PartTypesBaseWidgetSubmitListener? = null
        private lateinit var binding: FragmentCarPartTypeBinding
        private val adapter = PartTypesAdapter()

        /** The app's search fields. */
        internal val paramFieldsController: ParamFieldsController
            get() = (requireActivity().application as InjectApplication).appComponent.paramFieldsController()

        fun setOnSelectListener(listener: PartTypesBaseWidgetSubmitListener) {
            onSelectListener = listener
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_car_part_type, container, false)

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            // A recreated dialog has no widget, so it closes. Only the widget is checked, because
            // the other values have defaults.
            if (!this::widget.isInitialized) {
                dismiss()
                return
            }
            binding = PartTypesBaseWidgetSelectionFragmentBinding(view)
            binding.topTitle.text = title
            binding.btnSubmitSearch.fragmentSearchBtnCounter.text = count
            // The submit button stays hidden until showSubmitButton is called.
            binding.btnSubmitSearch.btnSubmit.visibility = View.GONE
            binding.fields.layoutManager = LinearLayoutManager(requireContext())
            binding.fields.adapter = adapter
            adapter.rows = items
            binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Returning false leaves the submit action to SearchView; only typing filters the
                // list.
                override fun onQueryTextSubmit(query: String?) = false

                override fun onQueryTextChange(newText: String?): Boolean {
                    // Each change filters the full list again, not the previous result, so
                    // deleting characters brings rows back.
                    adapter.rows = filter(newText.orEmpty())
                    return true
                }
            })
            binding.arrowBack.setOnClickListener(PartTypesSelectionClickListener(this, 0))
            binding.clear.setOnClickListener(PartTypesSelectionClickListener(this, 1))
            binding.btnSubmitSearch.btnSubmit.setOnClickListener(PartTypesSelectionClickListener(this, 2))
        }

        /** The types whose label holds [query], each under its header. */
        private fun filter(query: String): List<FieldView> {
            // An empty query, including a cleared search box, shows every row.
            if (query.isEmpty()) return items
            val found = items.filter { !it.isHeader && it.label.contains(query, ignoreCase = true) }
            // Keeps the original order and keeps only the headers that have a matching type under
            // them. For example, with the rows [H1, Brake pads (H1), Brake discs (H1), H2, Mirror
            // (H2)], the query "brake" gives [H1, Brake pads, Brake discs].
            return items.filter { it in found || (it.isHeader && found.any { type -> type.header == it }) }
        }

        internal fun showSubmitButton() {
            binding.btnSubmitSearch.btnSubmit.visibility = View.VISIBLE
        }

        private fun onTypeClick(item: FieldView) {
            selectedItem = item
            // Single choice: rows are compared by identity, so only the tapped row is checked,
            // including among the rows the current filter hides.
            items.forEach { it.isChecked = it === item }
            adapter.notifyDataSetChanged()
            // Starts selectItemsAndSearch in the fragment's lifecycle scope; the pick is stored
            // only by apply.
            lifecycleScope.launch { selectItemsAndSearch(item) }
        }

        /**
         * An inner class, so that its check box taps can reach onTypeClick and the fragment's
         * selection.
         */
        private inner class PartTypesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            var rows: List<FieldView> = emptyList()
                set(value) {
                    field = value
                    notifyDataSetChanged()
                }

            override fun getItemCount() = rows.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val row = FieldCarsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return object : RecyclerView.ViewHolder(row.root) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val item = rows[position]
                val row = FieldCarsBinding.bind(holder.itemView)
                row.title.text = PartTypesBaseWidgetGetDescription(item)
                // The count is shown in parentheses, for example "(12)".
                row.count.text = "(" + item.count + ")"
                row.checkBox.visibility = if (item.isHeader) View.GONE else View.VISIBLE
                row.checkBox.isChecked = item.isChecked
                // Set again on every bind, so a recycled row always acts on the item it currently
                // shows.
                row.checkBox.setOnClickListener { onTypeClick(item) }
            }
        }

        companion object {
            /** The filters store of the open dialog. */
            lateinit var mRepository: FilterFacetsRepository

            fun newInstance(
                widget: PartTypesBaseWidget,
                repository: FilterFacetsRepository,
                items: List<FieldView>,
                title: String,
                count: String
            ) = SelectionFragment().also {
                it.widget = widget
                it.items = items
                it.title = title
                it.count = count
                mRepository = repository
            }

            @JvmStatic
            fun onCloseClick(target: SelectionFragment, view: View) {
                target.dismiss()
            }

            @JvmStatic
            fun onClearClick(target: SelectionFragment, view: View) {
                // Drops the pick and unchecks every row without storing anything, and leaves the
                // submit button as it was.
                target.selectedItem = null
                target.items.forEach { it.isChecked = false }
                target.adapter.notifyDataSetChanged()
            }

            @JvmStatic
            fun onApplyClick(target: SelectionFragment, view: View) {
                // With nothing picked, apply does nothing and the dialog stays open.
                val item = target.selectedItem ?: return
                // The pick is stored first. Then the widget shows the same text the row showed,
                // the listener is told and the dialog closes. A cancelled scope stops these steps
                // at the point where it was cancelled.
                target.lifecycleScope.launch {
                    persistSelectionFragment(item)
                    target.widget.description = PartTypesBaseWidgetGetDescription(item).toString()
                    target.onSelectListener?.onSubmit(item)
                    target.dismiss()
                }
            }
        }
    }
}
