package com.belvibex.verticals.base.widgets.v2.parts.partscategory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SearchView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvibex.verticals.base.widgets.v2.parts.adapter.SelectPartsCategoryNavigationRepository
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.databinding.FragmentPartsCategoryNavigationLayoutBinding
import com.belvibex.verticals.cars.databinding.FragmentPartsCategoryStepLayoutBinding
import kotlinx.coroutines.launch

/**
 * One level of the parts category picker as a full dialog: the nodes under [defaultValue]
 * ([initialSources]), with a search over the repository's search items. A node with a level below
 * opens it (the parts found for [parameters] of that node); any other node is handed to
 * [widgetListener] with its path, and every level closes. A level below the first shows the node it is
 * under in its breadcrumb; a tap on it goes back a level. A level the fragment manager re-creates
 * (rotation, restored process) has lost its widget and repository, so it closes at once.
 */
class SelectPartsCategoryNavigationFragment(
    private val defaultValue: WidgetOptionNode,
    private val title: String,
    private val initialSources: List<WidgetOptionNode>,
    private val repository: SelectPartsCategoryNavigationRepository,
    private val widgetListener: WidgetCategorySelectListener,
    private val isChildNavigation: Boolean,
    private val parameters: PartsCategorySearchParameters
) : DialogFragment(), PartsCategoryBreadcrumbView.ChangePreviousSelectionListener {

    /** The fragment manager's constructor, for a level it re-creates without its widget. */
    constructor() : this(
        WidgetOptionNode(), "", emptyList(), object : SelectPartsCategoryNavigationRepository {}, NoWidget, false,
        object : PartsCategorySearchParameters {}
    )

    private val adapter = NodesAdapter()
    private var searchItems: List<WidgetOptionNode> = emptyList()
    private var path: String = defaultValue.label

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_Light_NoActionBar)
        widgetListener.addDialogToStack(this)
        if (widgetListener === NoWidget) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        if (isChildNavigation) FragmentPartsCategoryNavigationLayoutBinding.inflate(inflater, container, false).root
        else FragmentPartsCategoryStepLayoutBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (isChildNavigation) {
            val breadcrumb = FragmentPartsCategoryNavigationLayoutBinding.bind(view).breadcrumb
            breadcrumb.text = defaultValue.label
            breadcrumb.setOnClickListener(PartsCategoryClickListener(this, 2))
        }
        view.findViewById<TextView>(R.id.toolbar_title).text = title
        view.findViewById<ImageView>(R.id.close_dialog_button).setOnClickListener(PartsCategoryClickListener(this, 0))
        val list = view.findViewById<RecyclerView>(R.id.list_elements)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        adapter.nodes = initialSources
        view.findViewById<SearchView>(R.id.search_view).setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?) = false

            override fun onQueryTextChange(newText: String?): Boolean {
                adapter.nodes = if (newText.isNullOrEmpty()) initialSources
                else searchItems.filter { it.label.contains(newText, ignoreCase = true) }
                return true
            }
        })
        lifecycleScope.launch { searchItems = repository.provideSearchItems() }
    }

    override fun onChangePreviousSelection() {
        dismiss()
    }

    internal fun onNodeClick(node: WidgetOptionNode) {
        lifecycleScope.launch {
            val children =
                if (node.hasChildren) repository.findChildrenOfAnItemById(parameters.arrangeSearchParameters(node))
                else emptyList()
            if (children.isNotEmpty()) {
                SelectPartsCategoryNavigationFragment(node, title, children, repository, widgetListener, true, parameters)
                    .also { it.path = if (path.isEmpty()) node.label else "$path > ${node.label}" }
                    .show(parentFragmentManager, SelectPartsCategoryNavigationFragment::class.simpleName)
            } else {
                widgetListener.setSelectItem(node)
                widgetListener.setSelectBreadcrumbText(
                    if (path.isEmpty()) node.label else "$path > ${node.label}"
                )
                widgetListener.dismissAllDialogs()
            }
        }
    }

    private inner class NodesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var nodes: List<WidgetOptionNode> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun getItemCount() = nodes.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val node = nodes[position]
            (holder.itemView as TextView).text = node.label
            holder.itemView.setOnClickListener { onNodeClick(node) }
        }
    }

    /** The widget of a re-created level: none, so nothing is reported. */
    private object NoWidget : WidgetCategorySelectListener {
        override fun addDialogToStack(dialog: SelectPartsCategoryNavigationFragment) = Unit
        override fun clear() = Unit
        override fun dismissAllDialogs() = Unit
        override fun setSelectBreadcrumbText(text: CharSequence?) = Unit
        override fun setSelectItem(item: WidgetOptionNode) = Unit
        override fun setReadOnly(readOnly: Boolean) = Unit
    }

    companion object {
        /** The close button: every level of the picker closes. */
        @JvmStatic
        fun onCloseClick(fragment: SelectPartsCategoryNavigationFragment, view: View?) {
            fragment.widgetListener.dismissAllDialogs()
        }
    }
}
