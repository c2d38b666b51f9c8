/*
 * Connects a search view to location suggestions: each text change becomes a suggestion request
 * action, a picked suggestion runs its own action, and results come back through
 * updateSearchSuggestions.
 */
package com.dalvivia.ui.fragment.search

import android.view.View
import androidx.appcompat.widget.SearchView
import com.belvibex.verticals.base.helpers.suggestions.CustomSearchView
import com.dalvivia.ui.fragment.LocationContract.Action
import com.dalvivia.ui.fragment.LocationContract.Action.AskForSuggestion
import com.dalvivia.ui.recycler.LocationViewDataModel
import javax.inject.Inject

class SearchHandler @Inject constructor(private val adapter: LocationsSuggestionsAdapter) {

    /**
     * The view must be a CustomSearchView of location models, or the cast throws.
     */
    fun configureSearchView(
        searchView: View,
        actionToInvoke: (Action) -> Unit
    ) {
        (searchView as CustomSearchView<LocationViewDataModel>).run {
            // A picked suggestion triggers its action; its name becomes the query text
            setAdapter(adapter) { model: LocationViewDataModel ->
                actionToInvoke(model.action)
                model.name
            }
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Returning false lets the search view handle submission itself.
                override fun onQueryTextSubmit(query: String?): Boolean = false

                override fun onQueryTextChange(newText: String?): Boolean {
                    // Every change, including null or cleared text, is sent as a suggestion
                    // request.
                    actionToInvoke.invoke(AskForSuggestion(newText))
                    return true
                }
            })
        }
    }

    fun updateSearchSuggestions(list: List<LocationViewDataModel>) {
        adapter.updateContent(list)
        adapter.notifyDataSetChanged()
    }
}
