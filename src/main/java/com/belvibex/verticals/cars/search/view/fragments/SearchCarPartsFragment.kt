package com.belvibex.verticals.cars.search.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import belvibex.ds.widgets.selecttree.repository.SelectTreeWidgetRepository
import com.belvibex.infrastructure.net.infrastructureExceptionHandler
import com.belvibex.verticals.base.data.fields.ParameterField
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.databinding.FragmentSearchCarPartsAdsBinding
import com.belvibex.verticals.cars.search.spellcheck.SpellCheckView
import kotlinx.coroutines.launch

/**
 * The car parts search of a parts category tab: the form SearchCarPartsView builds from the
 * backend's facets, the count of the parts found for it and the spell-check banner of its query.
 */
class SearchCarPartsFragment : Fragment() {

    /** The search fields the form starts from; the category strategy sets them. */
    var fields: LinkedHashMap<String, ParameterField> = LinkedHashMap()

    private var binding: FragmentSearchCarPartsAdsBinding? = null

    private var searchCarPartsView: SearchCarPartsView? = null

    private val presenter = SearchCarPartsPresenter()

    private val categoryId: Int
        get() = fields["category_id"]?.value?.toIntOrNull() ?: 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentSearchCarPartsAdsBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        val listener = SearchPartsChangeListener(this, 0)
        searchCarPartsView = SearchCarPartsView(this, binding, fields, listener, listener,
            viewLifecycleOwner.lifecycleScope, object : SelectTreeWidgetRepository {})
        binding.submitButtonSearch.title.setText(R.string.search_with_dots)
        binding.submitButtonSearch.btnSubmit.setOnClickListener { handleClick(this, it) }
        binding.spellCheckView.setOnYesClickListener(object : SpellCheckView.OnYesClickListener {
            override fun onClick() {
                val query = binding.spellCheckView.spellCheckViewBehaviour?.suggestedQuery() ?: return
                setQuery(query)
                binding.spellCheckView.hide()
                searchCarPartsView?.submit()
            }
        })
        binding.spellCheckView.setOnNoClickListener(object : SpellCheckView.OnNoClickListener {
            override fun onClick() = binding.spellCheckView.hide()
        })
    }

    override fun onDestroyView() {
        searchCarPartsView = null
        binding = null
        super.onDestroyView()
    }

    /** The query of the form: its field (shown when the form is rebuilt) and the searched parameter. */
    private fun setQuery(query: String) {
        fields[SearchFilterView.KEY_PARAM_NAME]?.setValue(query)
        searchCarPartsView?.params?.apply {
            remove("search[${SearchFilterView.KEY_PARAM_NAME}]")
            put(SearchFilterView.KEY_PARAM_NAME, query)
        }
    }

    /** Searches the parts of the form's parameters: their count, and the banner of a misspelt query. */
    private fun search() {
        val view = searchCarPartsView ?: return
        viewLifecycleOwner.lifecycleScope.launch(infrastructureExceptionHandler {
            binding?.errorLayout?.visibility = View.VISIBLE
        }) {
            val result = presenter.searchPartAds(view.params)
            binding?.errorLayout?.visibility = View.GONE
            view.setAdsCount(result.totalAds.toString())
            val spellCheckView = binding?.spellCheckView ?: return@launch
            result.spellcheck?.let { spellCheckView.populate(it, categoryId) } ?: spellCheckView.hide()
        }
    }

    companion object {

        /** The search button. */
        @JvmStatic
        fun handleClick(fragment: SearchCarPartsFragment, view: View) {
            fragment.search()
        }

        @JvmStatic
        fun onMakeChange(fragment: SearchCarPartsFragment) {
            fragment.search()
        }

        /** A filter of the form changed: the count follows it. */
        @JvmStatic
        fun onModelChange(fragment: SearchCarPartsFragment) {
            fragment.search()
        }

        /** The query was cleared. */
        @JvmStatic
        fun onInputClear(fragment: SearchCarPartsFragment) {
            fragment.setQuery("")
            fragment.search()
        }
    }
}
