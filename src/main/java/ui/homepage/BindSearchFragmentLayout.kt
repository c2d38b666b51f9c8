/*
 * Exposes the generated binding's bind function as a reusable function object for the search
 * fragment layout.
 */
package ui.homepage

import android.view.View
import com.belvibex.search.databinding.SearchFragmentLayoutBinding

internal object BindSearchFragmentLayout : (View) -> SearchFragmentLayoutBinding by SearchFragmentLayoutBinding::bind
