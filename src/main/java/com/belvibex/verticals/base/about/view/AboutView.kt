/*
 * Fragment that shows a list of items supplied by an injected view model and turns taps into a
 * dialog, a navigation step or a web page. The toolbar home button is handed to the hosting
 * activity. In onViewCreated it binds the layout, registers a menu provider and starts collecting
 * itemsState; each emitted list rebuilds the RecyclerView adapter. The adapter calls back into
 * itemClicked. The binding is cleared in onDestroyView, so later calls to showItems do nothing.
 */
package com.belvibex.verticals.base.about.view

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.android.BuildFlavor
import com.belvibex.verticals.base.about.AboutActivityNavigationListener
import com.belvibex.verticals.base.about.adapter.AboutAdapter
import com.belvibex.verticals.base.about.adapter.items.Item
import com.belvibex.verticals.base.about.adapter.items.SimpleListItem
import com.belvibex.verticals.base.about.adapter.items.SimpleListItemWithUrl
import com.belvibex.verticals.base.about.viewmodel.AboutViewModel
import com.belvibex.verticals.base.fragments.dialogs.AboutAppDialogFragment
import com.belvibex.verticals.cars.databinding.AboutFragmentBinding
import com.belvibex.verticals.cars.startup.viewmodel.entities.AppConfig
import com.belvibex.verticals.cars.webviews.MotorsWebViewActivity
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import pl.otomoto.R

class AboutView : DaggerFragment(R.layout.about_fragment), AboutAdapter.OnItemClickListener {

    /**
     * Flavor string that handleSimpleMenuItem compares to choose between navigation and the
     * dialog.
     */
    @Inject
    @BuildFlavor
    lateinit var buildConfig: String

    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory
    /**
     * Created lazily through the injected factory, so it must not be read before injection has
     * run.
     */
    private val viewModel by viewModels<AboutViewModel> { vmFactory }

    @Inject
    lateinit var appConfig: AppConfig

    /**
     * Set in onViewCreated and cleared in onDestroyView, so it never outlives the fragment's view.
     */
    private var binding: AboutFragmentBinding? = null
    /**
     * Stays null when the host activity does not implement the interface; the home press is then
     * consumed but does nothing.
     */
    private var listener: AboutActivityNavigationListener? = null

    private fun handleSimpleMenuItem(simpleListItem: SimpleListItem) {
        // Only id 1 is handled; any other id is ignored.
        when (simpleListItem.id) {
            1 -> {
                if (buildConfig == "autovit") {
                    findNavController().navigate(R.id.action_aboutView_to_aboutDetailsFragment)
                } else {
                    showAboutDialog()
                }
            }
        }
    }

    private fun showAboutDialog() {
        val appInfo = AboutAppDialogFragment.newInstance()
        appInfo.show(childFragmentManager, "aboutAppDialog")
    }

    /**
     * Every emission builds a new layout manager and adapter instead of updating the existing
     * ones.
     */
    fun showItems(it: List<Item>) {
        binding?.run {
            list.run {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = AboutAdapter(it, this@AboutView)
                invalidate()
            }
        }
    }

    override fun itemClicked(v: View, item: Item) {
        // The casts below assume each TYPE constant matches its item class; unknown view types are
        // ignored.
        when (item.itemViewType) {
            SimpleListItem.TYPE -> (item as SimpleListItem).run {
                handleSimpleMenuItem(item)
            }
            SimpleListItemWithUrl.TYPE -> (item as SimpleListItemWithUrl).run {
                MotorsWebViewActivity.start(
                    requireContext(), item.url, item.name, false
                )
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? AboutActivityNavigationListener
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = AboutFragmentBinding.bind(view)
        // Tied to viewLifecycleOwner at RESUMED, so it is only active while the view is resumed
        // and is removed with the view. It inflates no menu entries.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) = Unit
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                if (menuItem.itemId == android.R.id.home) {
                    listener?.onFinish()
                    return true
                }
                // Returning false lets other menu handlers process the item.
                return false
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled below STARTED and restarts when the view returns.
            // collectLatest drops unfinished work whenever a newer list arrives.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.itemsState.collectLatest { items ->
                    showItems(items)
                }
            }
        }
    }

    companion object SettingsKeys {
        const val CONTACT = "contact"
        const val RULES = "rules"
        const val HELP = "help"
        const val SETTINGS = "settings"
        const val PREFERENCES = "preferences"
    }
}
