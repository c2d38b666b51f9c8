/*
 * Styles each location suggestion row: it tints the text and place icon with one cached color,
 * shows the name, and shows the details line only when it is non-empty.
 */
package com.dalvivia.ui.fragment.search

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.belvibex.verticals.base.adapters.suggestions.HandleSuggestionsLayout
import com.belvibex.verticals.base.adapters.suggestions.SuggestionsViewHolder
import com.belvibex.verticals.cars.R
import com.dalvivia.ui.recycler.LocationViewDataModel

class LocationsHandleSuggestionsLayout(context: Context) : HandleSuggestionsLayout<LocationViewDataModel> {

    /**
     * Resolved on first use, then reused for every row.
     */
    private val autoCompleteColor by lazy {
        ContextCompat.getColor(
            context,
            pl.otomoto.R.color.location_autocomplete_text
        )
    }

    override fun handleSuggestView(holder: SuggestionsViewHolder, param: LocationViewDataModel) {
        holder.text.setTextColor(autoCompleteColor)
        holder.image.setImageResource(R.drawable.ic_action_place)
        holder.image.setColorFilter(autoCompleteColor)

        holder.text.text = param.name
        // Hides the subtext for empty details, so those rows show only the name.
        holder.subText.isVisible = param.details.isNotEmpty()
        holder.subText.text = param.details
    }
}
