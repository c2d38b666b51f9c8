/*
 * Ticks in the list and menu actions reach the view model only as TrackingCollectorIntent values
 * passed to onUserIntent; the screen never changes the list itself. What comes back is read by the
 * three collectors started in onCreate, which call render with each new state and handleEffect
 * with each one-off action. The view model is built by the overridden default factory from the
 * injected tracking collector. The options menu reads the view model's current state whenever it
 * is prepared.
 */
package com.norteza.tracking

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.android.support.DaggerAppCompatActivity
import kotlinx.coroutines.launch
import pl.otomoto.R
import javax.inject.Inject

/**
 * QA screen: the tracked events, newest first. Ticking events selects them; the selection can be
 * copied or shared, and the whole list cleared.
 */
class TrackingCollectorActivity : DaggerAppCompatActivity() {

    @Inject
    lateinit var trackingCollector: TrackingCollector

    internal val viewModel: TrackingCollectorViewModel by viewModels()

    private val adapter = TrackingListAdapter { item, isChecked ->
        // Setting a checkbox while binding reports the state it already has; only changes count.
        if (isChecked != item.isSelected) {
            // A tick or untick becomes a select or unselect intent for that item; the item's own
            // isSelected flag is not touched here.
            viewModel.onUserIntent(
                if (isChecked) TrackingCollectorIntent.SelectEvent(item)
                else TrackingCollectorIntent.UnselectEvent(item)
            )
        }
    }

    /**
     * viewModels() uses this default factory, so the view model can only be created once
     * trackingCollector has been injected; reading viewModel earlier would hit the uninitialised
     * lateinit field.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = viewModelFactory {
            initializer { TrackingCollectorViewModel(trackingCollector) }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tracking_collector)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setTitle(R.string.tracking_collector_title)
        findViewById<RecyclerView>(R.id.tracking_list).let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        // repeatOnLifecycle cancels the three collectors when the activity drops below STARTED and
        // relaunches them on the next start, so a stopped screen neither renders nor runs effects.
        lifecycleScope.launch {
            // The collectors live in CollectUiStateLatest.kt, CollectUiEffects.kt and CollectSelectingChanges.kt.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { collectUiStateLatest() }
                launch { collectUiEffects() }
                launch { collectSelectingChanges() }
            }
        }
    }

    /**
     * Only the event items are drawn from the state here; the selection flag is read separately
     * when the menu is prepared.
     */
    internal fun render(state: TrackingCollectorState) {
        adapter.submitList(state.trackingEventItems)
    }

    /**
     * The copy effect puts the text on the clipboard, labelled with the screen title, and confirms
     * with a short toast; the share effect wraps the text in a plain-text send intent and opens
     * the system chooser, so the user picks the receiving app.
     */
    internal fun handleEffect(effect: TrackingCollectorEffect) {
        when (effect) {
            is TrackingCollectorEffect.CopyText -> {
                val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText(getString(R.string.tracking_collector_title), effect.text))
                Toast.makeText(this, R.string.tracking_collector_copied, Toast.LENGTH_SHORT).show()
            }
            is TrackingCollectorEffect.ShareText -> {
                val send = Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, effect.text)
                startActivity(Intent.createChooser(send, getString(R.string.tracking_collector_share)))
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.tracking_collector, menu)
        return true
    }

    /** The selection actions show while events are selected, clearing the list otherwise. */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // The state is read once, at the moment the menu is prepared, so the visible items change
        // only when the menu is prepared again. For example, selecting a first event shows copy,
        // share and clear-selection and hides clean.
        val selecting = viewModel.uiState.value.isSelecting
        menu.findItem(R.id.tracking_collector_copy).isVisible = selecting
        menu.findItem(R.id.tracking_collector_share).isVisible = selecting
        menu.findItem(R.id.tracking_collector_clear_selection).isVisible = selecting
        menu.findItem(R.id.tracking_collector_clean).isVisible = !selecting
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Each known item maps to exactly one intent and the click counts as handled; any other id,
     * such as the home button, is left to the superclass and returns its result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val userIntent = when (item.itemId) {
            R.id.tracking_collector_copy -> TrackingCollectorIntent.CopySelected
            R.id.tracking_collector_share -> TrackingCollectorIntent.ShareSelected
            R.id.tracking_collector_clear_selection -> TrackingCollectorIntent.ClearSelected
            R.id.tracking_collector_clean -> TrackingCollectorIntent.CleanList
            else -> return super.onOptionsItemSelected(item)
        }
        viewModel.onUserIntent(userIntent)
        return true
    }
}
