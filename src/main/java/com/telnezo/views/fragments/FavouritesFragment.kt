/*
 * Shows the user's favourite ads and wires user actions to FavouritesViewModel. onViewCreated
 * builds the adapter and layout manager from the stored list type, then observes the view model's
 * state and one-off events. After that it asks for the first load. render draws each state as the
 * list, empty text, progress bar or a toast. Row and heart taps come back through
 * OnItemClickListener, and the remove-all item only asks the view model, whose event opens the
 * Compose dialog.
 */
package com.telnezo.views.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.auth.handler.OpenSignInHandler
import com.auth.presentation.AuthNavController
import com.belvibex.domain.favourites.FavouriteAd
import com.belvibex.verticals.cars.ad.detail.view.activities.SingleAdActivity
import com.belvibex.verticals.cars.favourites.viewmodel.FavouritesViewModel
import com.belvibex.verticals.cars.startup.viewmodel.entities.AppConfig
import com.telnezo.tracking.FavouritesTracking
import com.telnezo.views.adapters.FavouritesAdapter
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import pl.otomoto.R

/**
 * The favourite-ads tab: the user's favourite ads in the chosen list layout; a tap opens the ad,
 * the heart removes it, the menu removes them all after a confirmation.
 */
class FavouritesFragment : Fragment(), FavouritesAdapter.OnItemClickListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var viewModel: FavouritesViewModel

    @Inject
    lateinit var tracking: FavouritesTracking

    @Inject
    lateinit var appConfig: AppConfig

    @Inject
    lateinit var openSignInHandler: OpenSignInHandler

    /**
     * Compose snapshot state, so any composable that reads it recomposes when it is set, for
     * example by the ShowRemoveAllDialog event.
     */
    var showRemoveAllDialog by mutableStateOf(false)

    private lateinit var adapter: FavouritesAdapter
    private lateinit var emptyView: TextView
    private lateinit var progress: ProgressBar

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so every lateinit field above is set before any
        // later callback uses it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the fragment's onCreateOptionsMenu is not called and the clear-list item
        // never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_favourites, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        emptyView = view.findViewById(R.id.favouritesEmpty)
        progress = view.findViewById(R.id.favouritesProgress)
        view.findViewById<ComposeView>(R.id.favouritesDialog).setContent { RemoveAllDialogContent() }

        val preferences = FavouritesFragmentPreferences(appConfig)
        val listType = preferences.getListType(requireContext())
        adapter = FavouritesAdapter(requireContext(), this).apply { theViewType = listType }
        val list = view.findViewById<RecyclerView>(R.id.favouritesList)
        // List type 1 gets a grid with the stored column count; any other value gets a
        // single-column list. The same value goes to the adapter as theViewType.
        list.layoutManager = if (listType == 1) GridLayoutManager(requireContext(), preferences.getColumnCount(requireContext()))
        else LinearLayoutManager(requireContext())
        list.adapter = adapter
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is false at the bottom, and RecyclerView also calls
                // onScrolled after a layout, so a list too short to scroll calls loadMore right
                // after it is shown; every further scroll event at the bottom calls it again.
                if (!recyclerView.canScrollVertically(1)) viewModel.loadMore()
            }
        })

        // Bound to the view's lifecycle, so observers are dropped when the view is destroyed and
        // added anew on the next onViewCreated.
        viewModel.state().observe(viewLifecycleOwner) { render(it) }
        viewModel.event().observe(viewLifecycleOwner) { event ->
            when (event) {
                FavouriteEvent.ShowLoginWall -> openSignInHandler(requireActivity(), AuthNavController.Paths.LISTING)
                FavouriteEvent.ShowRemoveAllDialog -> showRemoveAllDialog = true
            }
        }
        viewModel.loadFavourites()
    }

    private fun render(state: FavouritesState) {
        // The progress bar shows only for Loading; every other state, NoMoreData included, hides
        // it.
        progress.visibility = if (state == FavouritesState.Loading) View.VISIBLE else View.GONE
        when (state) {
            is FavouritesState.ShowItems -> showItems(state.list)
            is FavouritesState.LoadMoreItems -> showItems(state.list)
            is FavouritesState.Deleted -> adapter.removeItemAndRefresh(state.index)
            // Both clear the adapter before showing the empty text, so no stale rows stay behind
            // it.
            FavouritesState.DeletedAll, FavouritesState.Empty -> {
                adapter.clearAndNotify()
                showEmpty(R.string.favourites_empty)
            }
            FavouritesState.ShowError -> showEmpty(R.string.error_default)
            FavouritesState.DeletedFailed ->
                Toast.makeText(requireContext(), R.string.favourites_remove_failed, Toast.LENGTH_SHORT).show()
            FavouritesState.Loading, FavouritesState.NoMoreData -> Unit
        }
    }

    private fun showItems(items: List<FavouriteAd>) {
        emptyView.visibility = View.GONE
        adapter.submitItemsAndClean(items)
        adapter.notifyDataSetChanged()
    }

    private fun showEmpty(message: Int) {
        emptyView.setText(message)
        emptyView.visibility = View.VISIBLE
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The string resource id doubles as the item id, which is what onOptionsItemSelected
        // compares.
        menu.add(Menu.NONE, R.string.clear_list, Menu.NONE, R.string.clear_list)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.string.clear_list) {
            // The view model decides what follows; the dialog opens only when it emits
            // ShowRemoveAllDialog.
            viewModel.onRemoveAllClicked()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onItemClicked(model: FavouriteAd) {
        tracking.trackClick(model.id, "")
        SingleAdActivity.startSingleAdActivityForId(requireContext(), model.id, false)
    }

    override fun onClickOnFavouriteIcon(model: FavouriteAd) {
        tracking.trackDelete(model.id, "")
        // The outcome is drawn by render from the next state; for example, Deleted removes the row
        // at its index.
        viewModel.invokeAction(FavouriteAction.RemoveById(model))
    }

    /** The remove-all dialog was confirmed. */
    fun onPositiveButtonClicked(which: Int) {
        tracking.trackClear()
        viewModel.invokeAction(FavouriteAction.RemoveAllAction)
    }

    companion object {
        fun newInstance(): FavouritesFragment = FavouritesFragment()
    }
}
