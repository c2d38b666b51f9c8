/*
 * Shows the saved-searches screen as Compose content inside a fragment and passes user actions to
 * SavedSearchViewModel. Dagger fills the injected fields in onAttach, before any other callback
 * reads them. Once the view exists, the fragment asks the view model to fetch. The options menu's
 * single item flips showRemoveAllDialog, which the Compose content reads to show its confirmation.
 */
package com.belvibex.savedsearch.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.belvibex.savedsearch.presentation.SavedSearchAction
import com.belvibex.savedsearch.presentation.SavedSearchNavigation
import com.belvibex.savedsearch.presentation.SavedSearchViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import pl.otomoto.R

/**
 * The saved-searches tab: the user's saved searches as cards; the menu clears the list after a
 * confirmation.
 */
class SavedSearchesFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var viewModel: SavedSearchViewModel

    @Inject
    lateinit var savedSearchNavigation: SavedSearchNavigation

    /**
     * Compose state, so setting it recomposes any content that reads it; the menu sets it to true.
     */
    var showRemoveAllDialog by mutableStateOf(false)

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach, so every later callback finds the lateinit
        // fields set.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag, onCreateOptionsMenu and onOptionsItemSelected are not called.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply { setContent { SavedSearchesThemeContent(this@SavedSearchesFragment)() } }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on each view creation, so coming back from the back stack with a new view fetches
        // again.
        viewModel.invokeAction(SavedSearchAction.FetchAction)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The string resource id doubles as the item id, which onOptionsItemSelected matches.
        menu.add(Menu.NONE, R.string.clear_list, Menu.NONE, R.string.clear_list)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.string.clear_list) {
            showRemoveAllDialog = true
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        fun newInstance(): SavedSearchesFragment = SavedSearchesFragment()
    }
}
