/*
 * Sends search text from either the platform or the AppCompat SearchView to the fragment's list
 * adapter filter, on submit and on every text change.
 */
package belvibex.ds.widgets.selecttree

import android.widget.SearchView

/**
 * provide query search listener
 * */
class SearchQueryListener(private val fragment: SelectNavigationFragment) :
    SearchView.OnQueryTextListener, androidx.appcompat.widget.SearchView.OnQueryTextListener {

    override fun onQueryTextSubmit(query: String?): Boolean {
        fragment.mDesignSystemListAdapter.filter.filter(query)
        // Returning false leaves the SearchView's default handling in place.
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        fragment.mDesignSystemListAdapter.filter.filter(newText)
        return false
    }

}
