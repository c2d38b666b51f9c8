/*
 * Wraps the support SearchView's own autocomplete text field so it shows suggestions from a typed
 * SuggestionsAdapter instead of the cursor-based suggestions the base class provides. setAdapter
 * installs the adapter and a listener. Tapping a suggestion asks that listener for the text to
 * show, puts the text in the field and passes it to the query listener saved by
 * setOnQueryTextListener as a submit. The state property saves and restores the typed text and
 * whether the dropdown is open, and a back-key release collapses the view.
 */
package com.belvibex.verticals.base.helpers.suggestions

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.KeyEvent
import android.widget.AdapterView

import androidx.appcompat.widget.SearchView
import androidx.cursoradapter.widget.CursorAdapter

import com.belvibex.verticals.base.adapters.SuggestionsAdapter
import com.belvibex.verticals.base.interfaces.OnSearchSuggestionListener

import utils.R

class CustomSearchView<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.searchViewStyle
) : SearchView(context, attrs, defStyleAttr) {
    /**
     * Search autocomplete text field
     */
    private val autocomplete = findViewById<SearchAutoComplete>(R.id.search_src_text)!!
    /**
     * Set only by setAdapter; while it is null, a tapped suggestion yields null text.
     */
    private var listener: OnSearchSuggestionListener<T>? = null
    /**
     * Kept in addition to the base class registration so that a suggestion tap can call
     * onQueryTextSubmit directly.
     */
    private var onQueryChangeListener: OnQueryTextListener? = null

    /**
     * Sets value of selected item from suggestion list to search view and submits it
     */
    private val suggestClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
        val adapter = autocomplete.adapter as SuggestionsAdapter<T>
        // Throws ClassCastException if any adapter other than a SuggestionsAdapter was set on the
        // field.
        val `object` = adapter.getItem(position)
        val stringToSet = listener?.onSuggestItemClickListener(`object`)
        autocomplete.setText(stringToSet)
        // Moves the cursor to the end of the new text, so "audi" puts it at 4.
        autocomplete.setSelection(autocomplete.text?.length ?: 0)
        onQueryChangeListener?.onQueryTextSubmit(stringToSet)
    }

    /**
     * Must stay below suggestClickListener: property initializers and init blocks run in
     * declaration order, so an earlier init would attach a null listener.
     */
    init {
        initialize()
    }

    private fun initialize() {
        autocomplete.onItemClickListener = suggestClickListener
    }

    /**
     * Checks whether the event is a back key release
     * @param event event data
     * @return boolean
     */
    private fun isKeyCodeToBackPressed(event: KeyEvent): Boolean {
        return event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP
    }

    /**
     * Collapses the search view on back button press
     * @param event event data
     * @return boolean
     */
    @Override
    public override fun dispatchKeyEventPreIme(event: KeyEvent): Boolean {
        // Reacts only to the release of the back key, so one press collapses the view once and not
        // again on the key-down event.
        if (isKeyCodeToBackPressed(event)) {
            onActionViewCollapsed()
        }
        // The event is still passed on, so the base class and the IME also receive the back key.
        return super.dispatchKeyEventPreIme(event)
    }

    /**
     * Bundle holding the field text and whether the suggestion popup is open, for saving and
     * restoring across recreation.
     */
    var state: Bundle
        get() {
            val bundle = Bundle()
            bundle.putString(AUTOCOMPLETE_TEXT_KEY, autocomplete.text.toString())
            bundle.putBoolean(AUTOCOMPLETE_VISIBILITY_KEY, autocomplete.isPopupShowing)
            return bundle
        }
        set(bundle) {
            val autcompleteText = bundle.getString(AUTOCOMPLETE_TEXT_KEY)
            // Null or empty saved text restores nothing, and the popup flag is then ignored even
            // if it was true.
            if (autcompleteText == null || autcompleteText.isEmpty()) {
                return
            }
            autocomplete.setText(autcompleteText)
            autocomplete.setSelection(autcompleteText.length)
            // The dropdown is reopened only if it was showing when the state was read.
            if (bundle.getBoolean(AUTOCOMPLETE_VISIBILITY_KEY, false)) {
                autocomplete.showDropDown()
            }
        }

    fun setAdapter(adapter: SuggestionsAdapter<T>, listener: OnSearchSuggestionListener<T>) {
        autocomplete.setAdapter<SuggestionsAdapter<T>>(adapter)
        // AutoCompleteTextView treats a threshold of zero or less as one typed character.
        autocomplete.threshold = 0
        this.listener = listener
    }

    /**
     * Intentionally empty: calls to the base cursor-adapter setter are dropped, so it cannot
     * replace the adapter installed by setAdapter.
     */
    override fun setSuggestionsAdapter(adapter: CursorAdapter) {}

    /**
     * {@inheritDoc}
     */
    public override fun setOnQueryTextListener(listener: OnQueryTextListener) {
        super.setOnQueryTextListener(listener)
        onQueryChangeListener = listener
    }

    fun showAutoCompleteDropdown() {
        autocomplete.showDropDown()
    }

    private companion object {
        private const val AUTOCOMPLETE_TEXT_KEY: String = "autoCompleteText"
        private const val AUTOCOMPLETE_VISIBILITY_KEY: String = "autoCompleteVisibility"
    }
}
