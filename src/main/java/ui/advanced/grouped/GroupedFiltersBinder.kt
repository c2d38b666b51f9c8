/*
 * Singleton function that binds an already inflated view to the grouped filters layout binding,
 * without inflating anything itself.
 */
package ui.advanced.grouped

import android.view.View
import com.belvibex.search.databinding.SearchGroupedFiltersFragmentLayoutBinding

internal object GroupedFiltersBinder : (View) -> SearchGroupedFiltersFragmentLayoutBinding {

    override fun invoke(view: View): SearchGroupedFiltersFragmentLayoutBinding {
        return SearchGroupedFiltersFragmentLayoutBinding.bind(view)
    }
}
