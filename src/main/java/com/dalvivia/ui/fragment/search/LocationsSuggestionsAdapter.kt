package com.dalvivia.ui.fragment.search

import android.content.Context
import com.belvibex.verticals.base.adapters.SuggestionsAdapter
import com.dalvivia.ui.recycler.LocationViewDataModel
import javax.inject.Inject

/**
 * The suggested places under the location search field, one row each (name, and its region
 * below).
 */
class LocationsSuggestionsAdapter @Inject constructor(context: Context) :
    SuggestionsAdapter<LocationViewDataModel>(context, LocationsHandleSuggestionsLayout(context))
