/*
 * Switches between loading, retry and filter-list states by toggling three views, and starts in
 * loading. Each filter view is tagged with its id and followed directly by a separator, so tag
 * lookups, parent-relative inserts and the two-step removal all rely on that filter-then-divider
 * pairing.
 */
package ui.advanced.grouped

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.children
import com.miratra.visible
import com.belvibex.search.databinding.SearchGroupedViewLayoutBinding
import nexus.Widget
import nexus.widgets.ViewSeparator
import ui.homepage.FilterView

@StabilityInferred(parameters = 0)
class GroupedSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding: SearchGroupedViewLayoutBinding =
        SearchGroupedViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.filtersContainer.visible(false)
        binding.loadingView.root.visible(true)
        binding.retryView.root.visible(false)
    }

    /**
     * A parent id inserts the view two slots past the parent, skipping the parent's divider, then
     * a separator goes right after the new view; e.g. parent at 2 and its divider at 3 put the
     * filter at 4 and its separator at 5.
     */
    private fun addFilterWithDivider(context: Context, filterView: FilterView, parent: String? = null) {
        filterView.view.tag = filterView.id
        if (parent != null) {
            binding.filtersContainer.addView(filterView.view, findViewIndexById(parent) + 2)
        } else {
            binding.filtersContainer.addView(filterView.view)
        }
        addSeparatorBellowFilter(context, findViewIndexById(filterView.id) + 1)
    }

    private fun addSeparatorBellowFilter(context: Context, index: Int? = null) {
        val divider = ViewSeparator(context)
        if (index == null) {
            binding.filtersContainer.addView(divider)
        } else {
            binding.filtersContainer.addView(divider, index)
        }
    }

    /**
     * Returns -1 when no direct child of the container holds this tag.
     */
    private fun findViewIndexById(id: String): Int {
        val view = binding.filtersContainer.findViewWithTag<View>(id)
        return binding.filtersContainer.indexOfChild(view)
    }

    /**
     * Only children implementing Widget are cleared; separators and other views are skipped, and
     * nothing is removed.
     */
    fun clear() {
        binding.filtersContainer.children.forEach { (it as? Widget)?.clear() }
    }

    fun removeFilter(id: String) {
        val index = findViewIndexById(id)
        if (index != -1) {
            binding.filtersContainer.removeViewAt(index) // remove the view
            // After the first removal the divider shifts down into the same index, so removing at
            // that index again drops it.
            binding.filtersContainer.removeViewAt(index) // remove the divider that is after its index
        }
    }

    fun renderFilter(filters: List<FilterView>) {
        binding.filtersContainer.visible(true)
        binding.loadingView.root.visible(false)
        binding.retryView.root.visible(false)
        // Drops all previous filters and dividers, so each call rebuilds the list from scratch in
        // the given order.
        binding.filtersContainer.removeAllViews()
        filters.forEach {
            addFilterWithDivider(context, it)
        }
    }

    fun showLoading() {
        binding.filtersContainer.visible(false)
        binding.loadingView.root.visible(true)
        binding.retryView.root.visible(false)
    }

    fun showRetry() {
        binding.filtersContainer.visible(false)
        binding.loadingView.root.visible(false)
        binding.retryView.root.visible(true)
    }
}
