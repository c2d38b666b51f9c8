/*
 * The fragment is injected by Dagger and reads its level from the arguments bundle that
 * newInstance writes. The view binding exists only between onViewCreated and onDestroyView, and
 * each view model stream is observed with the view's lifecycle. On the first view creation it
 * sends its own argument as a LocationTypeArgument, which the view model matches as the level
 * itself and loads. Each later state swaps the list's adapter or shows the error layout, and row
 * taps go back to invokeAction with the same argument.
 */
package com.dalvivia.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.belvibex.verticals.base.activities.LocationChooserActivity
import com.belvibex.verticals.cars.databinding.FragmentLocationsBinding
import com.dalvivia.navigation.LocationActivityNavigation
import com.dalvivia.navigation.LocationPickerArg
import com.dalvivia.navigation.LocationPickerType
import com.dalvivia.ui.fragment.search.SearchHandler
import com.dalvivia.ui.recycler.LocationAdapter
import dagger.android.support.DaggerFragment
import javax.inject.Inject

/**
 * One level of the location picker (regions, cities or districts of [arg]). A picked row opens
 * the next level; the end of the pick goes to the host as a [LocationFragmentSelectorListener].
 * The region level also offers a search field with suggested places.
 */
class LocationFragment : DaggerFragment() {

    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    @Inject
    lateinit var navigation: LocationActivityNavigation

    @Inject
    lateinit var searchHandler: SearchHandler

    /**
     * The view model is scoped to this fragment, so each level in the back stack keeps its own
     * view model and state.
     */
    val viewModel by viewModels<LocationFragmentViewModel> { vmFactory }

    /**
     * Throws if the fragment was created without an argument under ARG, where newInstance writes
     * it.
     */
    val arg: LocationPickerArg
        get() = requireArguments().getParcelable(ARG)!!

    private var binding: FragmentLocationsBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the region level gets the options menu, and with it the search field.
        @Suppress("DEPRECATION")
        setHasOptionsMenu(arg.type == LocationPickerType.REGION)
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(pl.otomoto.R.menu.menu_location_search, menu)
        // Without an action view the search field is left unconfigured.
        menu.findItem(pl.otomoto.R.id.location_search).actionView?.let { searchView ->
            searchHandler.configureSearchView(searchView) { action -> viewModel.invokeAction(action, arg) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentLocationsBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = LocationFragmentBinding(view).apply {
            list.layoutManager = LinearLayoutManager(view.context)
        }
        // This is set on every view creation, before any action is sent, so a row pick at the
        // region level already knows whether the pick stops there.
        viewModel.regionOnly = requireActivity().intent
            ?.getSerializableExtra(LocationChooserActivity.PARAM_MODE) == LocationChooserActivity.MODE.REGION_ONLY
        viewModel.locationState.observe(viewLifecycleOwner) { onStateChanged(it) }
        viewModel.openNextLevel.observe(viewLifecycleOwner) { navigation.navigate(it) }
        viewModel.suggestions.observe(viewLifecycleOwner) { searchHandler.updateSearchSuggestions(it) }
        // A host that is not a LocationFragmentSelectorListener does not get the result.
        viewModel.locationResult.observe(viewLifecycleOwner) {
            (activity as? LocationFragmentSelectorListener)?.onClickResult(it)
        }
        // A recreated view with a retained view model shows the last state instead of loading
        // again.
        if (viewModel.locationState.value == null) {
            showLoading(true)
            viewModel.invokeAction(LocationContract.Action.LocationTypeArgument(arg), arg)
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    private fun onStateChanged(state: LocationContract.State) {
        val binding = binding ?: return
        // Every state hides the loader, UserLocationInvalid included.
        showLoading(false)
        when (state) {
            is LocationContract.State.LocationSuccess -> {
                binding.errorLayout.isVisible = false
                binding.list.isVisible = true
                // A new adapter is built for each success; each tap sends the row's action
                // together with this fragment's argument.
                binding.list.adapter = LocationAdapter(requireContext(), state.items) { action ->
                    viewModel.invokeAction(action, arg)
                }
            }
            is LocationContract.State.LocationError -> {
                binding.list.isVisible = false
                binding.errorLayout.isVisible = true
                binding.errorLayout.setMessage(state.data.titleResId)
                binding.errorLayout.setDescription(state.data.messageResId)
                binding.errorLayout.setRetryButtonText(state.data.buttonLabelResId)
                binding.errorLayout.setRetryListener(LocationErrorAction(state, this))
            }
            LocationContract.State.UserLocationInvalid -> Unit
        }
    }

    private fun showLoading(show: Boolean) {
        binding?.loading?.root?.isVisible = show
    }

    companion object {
        private const val ARG = "arg"

        fun newInstance(arg: LocationPickerArg): LocationFragment =
            LocationFragment().apply { arguments = bundleOf(ARG to arg) }
    }
}
