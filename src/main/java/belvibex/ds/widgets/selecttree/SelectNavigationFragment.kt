package belvibex.ds.widgets.selecttree

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import belvibex.ds.widgets.selecttree.listener.WidgetListener
import belvibex.ds.widgets.selecttree.model.WidgetEntryNode
import belvibex.ds.widgets.selecttree.repository.SelectTreeWidgetRepository
import com.belvibex.ds.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * One level of a select tree as a full dialog: the children of [selectedItem] (the roots when
 * there is none), paged from [repository], with a search over all nodes. A node with children
 * opens the next level; a leaf is handed to [widgetListener] with its path, and every level closes.
 * A level the fragment manager re-creates (rotation, restored process) has lost its widget and
 * repository, so it closes at once.
 */
class SelectNavigationFragment(
    val repository: SelectTreeWidgetRepository,
    private val dialogTitle: String,
    private val initialItems: List<WidgetEntryNode>,
    internal val widgetListener: WidgetListener,
    private val isSearch: Boolean,
    val selectedItem: WidgetEntryNode? = null,
    private val path: List<WidgetEntryNode> = emptyList()
) : DialogFragment() {

    /** The fragment manager's constructor, for a level it re-creates without its widget. */
    constructor() : this(object : SelectTreeWidgetRepository {}, "", emptyList(), NoWidget, false)

    internal val mDesignSystemListAdapter = DesignSystemListAdapter(this)

    /** Every node the search looks through, loaded when the dialog opens. */
    var searchItems: List<WidgetEntryNode> = emptyList()

    internal val close_dialog_button: View
        get() = requireView().findViewById(R.id.close_dialog_button)

    private var pagesJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_Light_NoActionBar)
        widgetListener.addDialogToStack(this)
        if (widgetListener === NoWidget) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.select_navigation_fragment_layout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.toolbar_title).text = dialogTitle
        view.findViewById<TextView>(R.id.breadcrumb_view).text = path.joinToString(" > ") { it.label }
        view.findViewById<RecyclerView>(R.id.list_elements).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mDesignSystemListAdapter
        }
        view.findViewById<SearchView>(R.id.search_view).setOnQueryTextListener(SearchQueryListener(this))
        lifecycleScope.launch {
            runInitTasks(arrayListOf({ initCloseButton() }, { initListOfElements() }))
            if (isSearch) showItems(searchItems) else loadPages()
        }
    }

    /** Shows this level's nodes, page by page. */
    internal fun loadPages() {
        pagesJob?.cancel()
        pagesJob = lifecycleScope.launch {
            Pager(PagingConfig(pageSize = PAGE_SIZE), pagingSourceFactory = DesignSystemPagingSourceFactory(this@SelectNavigationFragment))
                .flow
                .collect(SubmitCollector(this@SelectNavigationFragment))
        }
    }

    /** Shows [items] instead of this level's nodes (the search results). */
    internal fun showItems(items: List<WidgetEntryNode>) {
        pagesJob?.cancel()
        pagesJob = lifecycleScope.launch { mDesignSystemListAdapter.submitData(PagingData.from(items)) }
    }

    internal suspend fun onSelectedAnItemBasedOn(item: WidgetEntryNode) {
        val node = if (item.hasChildren()) item else repository.findById(item.key).takeUnless { it.isEmpty() } ?: item
        if (node.hasChildren()) {
            SelectNavigationFragment(repository, dialogTitle, initialItems, widgetListener, false, node, path + node)
                .show(parentFragmentManager, SelectNavigationFragment::class.simpleName)
        } else {
            widgetListener.setSelectItem(node)
            widgetListener.setSelectBreadcrumbText((path + node).joinToString(" > ") { it.label })
            widgetListener.dismissAllDialogs()
        }
    }

    /** The widget of a re-created level: none, so nothing is reported. */
    private object NoWidget : WidgetListener {
        override fun addDialogToStack(dialog: SelectNavigationFragment) = Unit
        override fun dismissAllDialogs() = Unit
        override fun setSelectBreadcrumbText(text: CharSequence?) = Unit
        override fun setSelectItem(item: WidgetEntryNode) = Unit
    }

    companion object {
        private const val PAGE_SIZE = 20

        /** The close button: every level of the tree closes. */
        @JvmStatic
        fun onCloseButtonClick(fragment: SelectNavigationFragment, v: View?) {
            fragment.widgetListener.dismissAllDialogs()
        }
    }
}
