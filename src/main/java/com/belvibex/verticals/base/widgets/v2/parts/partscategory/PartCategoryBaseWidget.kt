/*
 * A form widget for picking a parts category: it shows a title, a breadcrumb, a count and a clear
 * button, and on request loads the first level of category items and opens a navigation dialog
 * over them. acquireWidgetDataAndOpenNavigationWith runs on a main-thread scope, loads the items
 * on the IO dispatcher and then shows the dialog if any came back. The dialog reaches back through
 * the overridden hooks to stack itself, set the breadcrumb and hand over the picked node. Each
 * pick or clear goes through setState, which swaps the visible controls when the state changes and
 * then calls onValueSelectedListener.
 */
package com.belvibex.verticals.base.widgets.v2.parts.partscategory

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.miratra.collapse
import com.miratra.expand
import com.miratra.fadeInWithFunc
import com.miratra.fadeOut
import com.miratra.getSpannedMandatoryLabel
import com.belvibex.domain.model.carparts.FilterFacets
import com.belvibex.verticals.base.widgets.v2.parts.CarPartsBaseView
import com.belvibex.verticals.base.widgets.v2.parts.adapter.SelectPartsCategoryNavigationRepository
import com.belvibex.verticals.cars.databinding.PartsSelectTreeViewLayoutBinding
import belvibex.ds.widgets.Widget
import belvibex.ds.widgets.Widget.State
import belvibex.ds.widgets.Widget.State.ERROR
import belvibex.ds.widgets.Widget.State.PRISTINE
import belvibex.ds.widgets.Widget.State.VALID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PartCategoryBaseWidget(
    private val partsCategory: FilterFacets.Facets.PartsCategory,
    private val categoryPath: FilterFacets.Facets.CategoryPath,
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CarPartsBaseView(context, attrs, defStyleAttr),
    WidgetCategorySelectListener {
    /**
     * Last state applied by setState; it is compared with the new state so that the views only
     * animate on a real change.
     */
    private var state = PRISTINE
    private var isReadOnly = false
    private val mainScope = MainScope()
    /**
     * Dialogs in the order they were added through addDialogToStack, kept so that
     * dismissAllDialogs can close the whole chain at once.
     */
    private val dialogFragmentsStack =
        ArrayList<SelectPartsCategoryNavigationFragment>()

    private val hintColor =
        ContextCompat.getColor(context, pl.otomoto.R.color.widget_label_color)
    private val minHeight =
        context.resources.getDimensionPixelSize(pl.otomoto.R.dimen.widget_min_height)

    /**
     * Changed only by onValuesSelected and clear; an empty node stands for no selection.
     */
    var selectedValue: WidgetOptionNode =
        WidgetOptionNode()
        private set

    var showTitle: Boolean = true
    var repository: SelectPartsCategoryNavigationRepository = object : SelectPartsCategoryNavigationRepository {}

    /**
     * Each assignment rewrites the title view at once. Because init sets hint while required is
     * still false, a later change to required shows up only after hint is set again or clear runs.
     */
    var hint: String = ""
        set(value) {
            field = value
            setListingTitle()
        }

    /**
     * Cached first-level items. They stay empty until a load returns something, so a load that
     * returns nothing is tried again on the next open.
     */
    private var initialItems: List<WidgetOptionNode> = emptyList()

    var title: String = ""
    var required: Boolean = false
    var onClickListener: ((widget: Widget) -> Unit) = {}
    var onValueSelectedListener: ((widget: PartCategoryBaseWidget, values: WidgetOptionNode, updateState: State) -> Unit)? = null

    var widgetParameters: PartsCategorySearchParameters = object : PartsCategorySearchParameters {}

    /**
     * Declared before init on purpose: property initialisers and init blocks run in source order,
     * and init already writes to these views.
     */
    private val binding = PartsSelectTreeViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setHintAndDisplay()
        displayTitleAndCounter()
        setMinimumHeight(minHeight)
        binding.clearBtn.setOnClickListener(PartsCategoryClickListener(this, 1))
    }

    fun acquireWidgetDataAndOpenNavigationWith(fragmentManager: FragmentManager) {
        // The coroutine starts on the main thread and comes back to it after the IO block, so the
        // fragment is shown from the main thread.
        mainScope.launch {
            acquireWidgetData()
            checkCategorySelectionAndOpenSelectNavigationWith(fragmentManager)
        }
    }

    private suspend fun acquireWidgetData() =
        withContext(Dispatchers.IO) {
            if (initialItems.isEmpty()) {
                initialItems = repository.provideFirstLeafItems()
            }
        }

    private fun checkCategorySelectionAndOpenSelectNavigationWith(
        fragmentManager: FragmentManager
    ) {
        // With nothing to show, no dialog is opened and the call simply ends.
        if (initialItems.isEmpty()) {
            return
        }
        openScreenNavigationWith(fragmentManager)
    }

    override fun addDialogToStack(dialog: SelectPartsCategoryNavigationFragment) {
        dialogFragmentsStack.add(dialog)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels any load still running, so no dialog is shown for a view that is gone; the scope
        // itself stays usable for later launches.
        mainScope.coroutineContext.cancelChildren()
    }

    override fun clear() {
        selectedValue =
            WidgetOptionNode()
        setListingTitle()
        setState(PRISTINE)
    }

    override fun dismissAllDialogs() {
        for (fragment in dialogFragmentsStack) {
            fragment.dismiss()
        }
        // The list is emptied after dismissing, so a second call does not dismiss the same
        // fragments again.
        dialogFragmentsStack.clear()
    }

    override fun setSelectBreadcrumbText(text: CharSequence?) {
        binding.breadcrumbView.text = text
        binding.breadcrumbView.visibility = VISIBLE
    }

    override fun setSelectItem(item: WidgetOptionNode) {
        setSelectedValue(item)
    }

    fun isRequired(): Boolean = required

    override fun setReadOnly(readOnly: Boolean) {
        isReadOnly = readOnly
    }

    private fun displayErrorLabel() {
        binding.errorLabel.expand(120L)
    }

    private fun displayTitleAndCounter() {
        // first() throws NoSuchElementException on a selected category with no children; the catch
        // then falls back to the plain description.
        binding.descriptionView.text =
            try {
            val subcategory: FilterFacets.Facets.PrivateBusinessOptions =
                categoryPath.selectedCategory
            if (partsCategory.selected) {
                setCountAndDisplay()
                partsCategory.children.first().label
            } else if (subcategory.selected) {
                setCountAndDisplay()
                subcategory.label
            } else {
                context.getString(pl.otomoto.R.string.description_plain)
            }
        } catch (e: NoSuchElementException) {
                context.getString(pl.otomoto.R.string.description_plain)
            }
    }

    private fun displayTitleAndHideErrorLabelAndCleanButton() {
        binding.titleView.visibility =
            if (showTitle) VISIBLE else GONE
        // The error label collapses over 120 ms and is set to GONE only when the animation ends.
        binding.errorLabel.collapse(120L) {
            it.visibility = GONE
        }
        // In read-only mode the clear button stays as it was, so a selection cannot be removed
        // from the UI.
        if (!isReadOnly) {
            binding.clearBtn.fadeInWithFunc(120L)
        }
    }

    private fun hideTitleAndErrorLabelAndCleanButton() {
        // In the pristine state the title is shown whatever showTitle says; the breadcrumb text is
        // wiped and the breadcrumb hidden.
        binding.titleView.visibility = VISIBLE
        binding.errorLabel.collapse(120L) {
            it.visibility = GONE
        }
        binding.clearBtn.fadeOut(120L) {
            this.visibility = GONE
        }
        binding.breadcrumbView.text = ""
        binding.breadcrumbView.visibility = GONE
    }

    private fun notify(
        value: WidgetOptionNode,
        state: State
    ) {
        onValueSelectedListener?.invoke(this, value, state)
    }

    private fun onValuesSelected(entry: WidgetOptionNode) {
        selectedValue = entry
        // A pick of an empty node counts as a clear, so the widget returns to PRISTINE rather than
        // VALID.
        if (entry.isEmpty()) {
            clear()
            return
        }
        setState(VALID)
    }

    private fun openScreenNavigationWith(fragmentManager: FragmentManager) {
        // The dialog gets the category path as its starting value, with its value turned into a
        // string; isChildNavigation false marks this as the top-level dialog.
        val defaultValue = WidgetOptionNode(
            categoryPath.name,
            categoryPath.label,
            categoryPath.value.toString()
        )

        val selectPartsCategoryNavigationFragment =
            SelectPartsCategoryNavigationFragment(
                defaultValue = defaultValue,
                title = title,
                initialSources = initialItems,
                repository = repository,
                widgetListener = this,
                isChildNavigation = false,
                parameters = widgetParameters
            )

        selectPartsCategoryNavigationFragment.show(fragmentManager,
            SelectPartsCategoryNavigationFragment::class.simpleName)

    }

    private fun setCountAndDisplay() {
        binding.countView.visibility = VISIBLE
        // The count is always "1", since the widget holds a single category.
        binding.countView.text = "1"
    }

    private fun setHintAndDisplay() {
        this.hint = categoryPath.label
    }

    private fun setListingTitle() {
        // Required fields get the spanned mandatory label in the widget label colour; others show
        // the bare hint.
        if (isRequired()) {
            binding.titleView.text = getSpannedMandatoryLabel(hint, hintColor)
        } else {
            binding.titleView.text = hint
        }
    }

    private fun setSelectedValue(entry: WidgetOptionNode) {
        onValuesSelected(entry)
    }

    private fun setState(newState: State) {
        // Views change only on a transition. For example, VALID followed by VALID changes no
        // views, but the listener is still called below with the current value.
        when (newState) {
            PRISTINE -> if (state !== PRISTINE) {
                hideTitleAndErrorLabelAndCleanButton()
            }
            VALID -> if (state !== VALID) {
                displayTitleAndHideErrorLabelAndCleanButton()
            }
            ERROR -> if (state !== ERROR) {
                displayErrorLabel()
            }
            else -> Unit
        }
        state = newState
        // The listener runs on every call, including repeats of the same state.
        notify(selectedValue, newState)
    }

    companion object {
        /**
         * Keys in the bracketed search parameter form that this category widget works with.
         */
        const val PARTS_CATEGORY = "search[parts-category]"
        const val PARTS_CATEGORY_PARENT = "search[parts-category-parent]"
        const val CATEGORY_ID = "search[category_id]"
        const val ROOT_CATEGORY_ID = "search[root_category_id]"

        /** The clear button: the picked node is dropped, unless the widget is read-only. */
        @JvmStatic
        fun onClearButtonClicked(widget: PartCategoryBaseWidget, view: View?) {
            if (!widget.isReadOnly) {
                widget.clear()
            }
        }
    }
}
