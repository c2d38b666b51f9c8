/*
 * Hosts a card showing one of three panes: a loading view at start, a retry view, or a container
 * of filter views. Each filter view is tagged with its id and followed by a separator. Tag lookups
 * then find the positions used to insert a child filter under its parent, remove a filter with its
 * separator, and update values or counters.
 */
package ui.homepage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.children
import com.miratra.visible
import com.belvibex.search.databinding.SearchFiltersCardBinding
import nexus.Widget
import nexus.widgets.SelectWidget
import nexus.widgets.ViewSeparator

class SearchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Inflated with attachToParent true, so the card's root joins this layout during construction.
     */
    private var binding: SearchFiltersCardBinding = SearchFiltersCardBinding.inflate(LayoutInflater.from(context),
        this, true)

    init {
        visible(binding.filtersContainer, false)
        visible(binding.loadingView.root, true)
        visible(binding.retryView.root, false)
    }

    fun renderFilter(filters: List<FilterView>) {
        visible(binding.filtersContainer, true)
        visible(binding.loadingView.root, false)
        visible(binding.retryView.root, false)

        // Replaces the old filters, whereas renderFilterGroups below does not clear, so its groups
        // land after any existing children.
        binding.filtersContainer.removeAllViews()
        filters.forEach {
            addFilterWithDivider(context, it, null)
        }
    }

    fun renderFilterGroups(groups: List<FilterView>) {
        visible(binding.filtersContainer, true)
        visible(binding.loadingView.root, false)
        visible(binding.retryView.root, false)

        groups.forEach { addFilterWithDivider(context, it, null) }
    }

    fun setLocationValue(name: String) {
        // Only a SelectWidget tagged "location" is updated; any other match, or none, does
        // nothing.
        binding.filtersContainer.children.firstOrNull { it.tag == "location" }?.let {
            if (it is SelectWidget) {
                it.setValue(name)
            }
        }
    }

    fun showFilter(view: FilterView, parentId: String?) {
        addFilterWithDivider(context, view, parentId)
    }

    fun showLoading() {
        visible(binding.filtersContainer, false)
        visible(binding.loadingView.root, true)
        visible(binding.retryView.root, false)
    }

    fun showRetry() {
        visible(binding.filtersContainer, false)
        visible(binding.loadingView.root, false)
        visible(binding.retryView.root, true)
    }

    fun removeFilter(id: String) {
        // Removes the filter and the separator below it
        findViewIndexById(id).takeIf { it != -1 }?.let {
            binding.filtersContainer.removeViewAt(it)
            // The same index now holds the separator that shifted up, which holds only while every
            // filter is directly followed by its separator.
            binding.filtersContainer.removeViewAt(it)
        }
    }

    /**
     * Returns null when no child carries the id or that child isn't a SelectWidget.
     */
    fun updateFilterGroupCounter(id: String, count: Int): Unit? =
        binding.filtersContainer.children.firstOrNull { it.tag == id }?.let {
            (it as? SelectWidget)?.showCounter(count, SelectWidget.Type.POSITIVE)
        }

    fun clear() {
        for (component in binding.filtersContainer.children) {
            (component as? Widget)?.let {
                it.clear()
                (it as? SelectWidget)?.hideCounter()
            }
        }
    }

    private fun addSeparatorBellowFilter(context: Context, index: Int? = null) {
        val separator = ViewSeparator(context)
        // A null index appends the separator at the end.
        index?.let { binding.filtersContainer.addView(separator, index) }
            ?: binding.filtersContainer.addView(separator)
    }

    private fun addFilterWithDivider(
        context: Context, filterView: FilterView, parent: String? = null
    ) {
        // findViewIndexById matches on this tag, so it must be set before any lookup.
        filterView.view.tag = filterView.id

        val shouldAppend = parent?.let {
            // Appends when the slot after the parent and its separator lies at or past the end.
            // Example: parent at 2, separator at 3, childCount 5 gives 5 < 4 false, so the child
            // is inserted at 4. An unknown parent gives index -1, making the target 1.
            binding.filtersContainer.childCount < findViewIndexById(it) + 2
        } ?: true

        // A child filter goes right after its parent and the parent's separator
        parent?.let {
            if (binding.filtersContainer.childCount == 0 || shouldAppend) {
                binding.filtersContainer.addView(filterView.view)
            } else {
                binding.filtersContainer.addView(filterView.view, findViewIndexById(it) + 2)
            }
        } ?: binding.filtersContainer.addView(filterView.view)

        val id = filterView.id
        // Looks up the new view's own position so the separator lands directly beneath it.
        val index = findViewIndexById(id)

        addSeparatorBellowFilter(context, index + 1)
    }

    private fun findViewIndexById(from: String): Int {
        // Gives -1 when no view has the tag or the match isn't a direct child of the container.
        val view: View? = binding.filtersContainer.findViewWithTag(from)
        return binding.filtersContainer.indexOfChild(view)
    }
}
