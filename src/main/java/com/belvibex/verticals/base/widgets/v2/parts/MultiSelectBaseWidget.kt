/*
 * Lays out the base of a car parts filter whose options can be picked several at once. It shows a
 * title above a description, and each subclass supplies its query key, the options built from the
 * facets and the way the picks are stored. addSearchParametersIfNecessary merges the picked
 * options into the search parameters of the fields. SelectionFragment shows the options as check
 * boxes. On apply it awaits the subclass's persist, passes the checked options to the submit
 * listener and then closes.
 */
package com.belvibex.verticals.base.widgets.v2.parts

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.belvibex.domain.model.carparts.FilterFacets
import com.belvibex.verticals.base.data.fields.ParameterField
import com.belvibex.verticals.base.helpers.SearchHelper
import com.belvibex.verticals.base.widgets.v2.parts.adapter.MultipleFieldsAdapter
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.search.view.fragments.FieldView
import com.selvino.infrastructure.FilterFacetsRepository
import kotlinx.coroutines.launch

/**
 * A car parts filter whose options are picked several at a time (condition, delivery, private or
 * business): its label and the picked options, and the dialog that picks them.
 */
abstract class MultiSelectBaseWidget(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CarPartsBaseView(context, attrs, defStyleAttr) {

    /** The query parameter the widget fills. */
    abstract var KEY_PARAM_NAME: String

    /**
     * The two text views are added in the order they are declared, so in the vertical layout the
     * title sits above the description.
     */
    private val titleView = TextView(context).also { addView(it) }
    private val descriptionView = TextView(context).also { addView(it) }

    /**
     * Initializing the property to "" does not run the setter, so the text view shows nothing
     * until title is assigned.
     */
    var title: String = ""
        set(value) {
            field = value
            titleView.text = value
        }

    var description: String = ""
        set(value) {
            field = value
            descriptionView.text = value
        }

    init {
        orientation = VERTICAL
    }

    abstract fun toFieldsToBeDisplay(facets: FilterFacets.Facets): List<FieldView>

    /** Replaces the options of this filter kept in [repository] with [items]. */
    abstract suspend fun persist(repository: FilterFacetsRepository, items: List<FieldView>)

    /** The parameters of [fields] with each picked option's name set to its value. */
    fun addSearchParametersIfNecessary(
        selectedItems: List<FieldView>,
        fields: LinkedHashMap<String, ParameterField>
    ): LinkedHashMap<String, String> =
        LinkedHashMap(SearchHelper().getParamsFromFields(fields)).apply {
            // Options without a value are skipped. A picked name replaces any parameter of the
            // same name already taken from the fields. For example, {"q": "x"} with a pick named
            // "condition" that has the value "new" gives {"q": "x", "condition": "new"}. When two
            // picks share a name, the later one wins.
            selectedItems.forEach { item -> item.value?.let { put(item.name, it) } }
        }

    /**
     * The options of one widget with a check box each; apply keeps the checked ones in the
     * repository and hands them to the select listener.
     */
    class SelectionFragment : DialogFragment() {

        /**
         * These values are set only by newInstance and are not saved with the fragment's state.
         */
        private lateinit var widget: MultiSelectBaseWidget
        private lateinit var repository: FilterFacetsRepository
        private var items: List<FieldView> = emptyList()
        private var title: String = ""
        private var count: String = ""
        private var onSelectListener: MultiSelectWidgetSubmitListener? = null
        private lateinit var adapter: MultipleFieldsAdapter

        fun setOnSelectListener(listener: MultiSelectWidgetSubmitListener) {
            onSelectListener = listener
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_multi_select_layout, container, false)

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            // A dialog recreated by the system has no widget or repository, so it closes at once
            // instead of failing on those properties.
            if (!::widget.isInitialized || !::repository.isInitialized) {
                dismiss()
                return
            }
            val binding = SelectionFragmentBinding(view)
            binding.topTitle.text = title
            binding.btnSubmitSearch.fragmentSearchBtnCounter.text = count
            adapter = MultipleFieldsAdapter(items)
            binding.fields.layoutManager = LinearLayoutManager(requireContext())
            binding.fields.adapter = adapter
            binding.arrowBack.setOnClickListener(SelectionFragmentClickListener(this, 0))
            binding.clear.setOnClickListener(SelectionFragmentClickListener(this, 1))
            binding.btnSubmitSearch.btnSubmit.setOnClickListener(SelectionFragmentClickListener(this, 2))
        }

        companion object {
            fun newInstance(
                widget: MultiSelectBaseWidget,
                repository: FilterFacetsRepository,
                items: List<FieldView>,
                title: String,
                count: String
            ) = SelectionFragment().also {
                it.widget = widget
                it.repository = repository
                it.items = items
                it.title = title
                it.count = count
            }

            @JvmStatic
            fun onCloseClick(target: SelectionFragment, view: View) {
                target.dismiss()
            }

            @JvmStatic
            fun onClearClick(target: SelectionFragment, view: View) {
                // Only unchecks the rows in the list; nothing stored changes until apply.
                target.adapter.clearAllCheckedItems()
            }

            @JvmStatic
            fun onApplyClick(target: SelectionFragment, view: View) {
                // The selection is read before the coroutine starts, so it reflects the check
                // boxes at the moment of the tap.
                val selected = target.adapter.getSelectedItems()
                // Runs in the fragment's lifecycle scope. If the fragment is destroyed while
                // persist is suspended, the coroutine is cancelled and neither the listener call
                // nor dismiss runs.
                target.lifecycleScope.launch {
                    target.widget.persist(target.repository, selected)
                    // Runs only after persist returns, so the listener sees the stored selection.
                    target.onSelectListener?.onSubmit(selected, target.widget)
                    target.dismiss()
                }
            }
        }
    }
}
