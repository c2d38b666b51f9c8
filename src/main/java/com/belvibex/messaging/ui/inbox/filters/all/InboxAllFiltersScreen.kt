/*
 * Shows the all-filters screen and keeps its state in a view model built from the starting
 * filters. The screen collects the view model's state and passes its intent handler down, so each
 * tap becomes an intent. Effects are collected once per flow instance, and the collector gets
 * onBackClicked and onApply. The view shows a header with back and Clear, a scrolling list of
 * category, read-status and contact-reason options, and an Apply button. The Apply label carries
 * the current results count.
 */
package com.belvibex.messaging.ui.inbox.filters.all

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.belvibex.messaging.ui.R
import com.belvibex.messaging.ui.inbox.filters.InboxFiltersReadStatus
import com.belvibex.messaging.ui.inbox.filters.InboxFiltersUiModel
import com.belvibex.messaging.ui.inbox.filters.category.inboxFiltersCategories
import com.belvibex.messaging.utils.udf.DataResult
import com.norravia.nexus.button.NexusButton
import com.norravia.nexus.button.NexusButtonType
import com.norravia.nexus.checkbox.normal.NexusCheckbox
import com.norravia.nexus.foundations.composetheme.NexusTheme
import com.norravia.nexus.radio.NexusRadioButton
import com.norravia.nexus.text.NexusText
import kotlinx.coroutines.flow.Flow

/**
 * The all-filters screen, starting from [filters]: Apply hands the chosen filters to [onApply],
 * back to [onClose].
 */
@Composable
internal fun InboxAllFiltersScreen(
    filters: InboxFiltersUiModel,
    viewModelFactory: InboxAllFiltersViewModel.Factory,
    onApply: (InboxFiltersUiModel) -> Unit,
    onClose: () -> Unit,
) {
    // The view model library returns the instance already held by the store owner, so [filters]
    // only seeds the view model the first time it is created.
    val viewModel: InboxAllFiltersViewModel =
        viewModel(factory = InboxAllFiltersViewModel.Factory.provideFactory(viewModelFactory, filters))
    InboxAllFiltersView(
        state = viewModel.state.collectAsState(),
        onBackClicked = onClose,
        effects = viewModel.effect,
        onApply = onApply,
        processIntent = viewModel::onUserIntent,
    )
}

/**
 * Category, read status and contact reasons to pick; the apply button tells the count of
 * conversations they leave.
 */
@Composable
internal fun InboxAllFiltersView(
    state: State<InboxAllFiltersState>,
    onBackClicked: () -> Unit,
    effects: Flow<InboxAllFiltersEffect>,
    onApply: (InboxFiltersUiModel) -> Unit,
    processIntent: (InboxAllFiltersIntent) -> Unit,
) {
    // Keyed on the flow, so collection restarts only if a different effects flow is passed; the
    // collector receives this coroutine scope.
    LaunchedEffect(effects) {
        effects.collect(InboxAllFiltersEffectCollector(this, onBackClicked, onApply))
    }
    val filters = state.value.filters
    // A single 16-unit spacing, converted to dp, is reused for the header padding, the title's
    // side padding and the Apply button.
    val space = NexusTheme.units.themeSpacingsUnits.space16.valueType.dp
    Column(Modifier.fillMaxSize().background(NexusTheme.colors.globalColors.backgroundGlobalPrimary)) {
        Row(Modifier.fillMaxWidth().padding(space), verticalAlignment = Alignment.CenterVertically) {
            // The back tap is sent as an intent rather than calling onBackClicked; here
            // onBackClicked is only handed to the effect collector.
            Box(Modifier.clickable(onClick = BackIntentAction(processIntent))) {
                InboxAllFiltersScreenComposableSingletons.backIcon()
            }
            NexusText(
                text = stringResource(R.string.inbox_filters_all),
                modifier = Modifier.weight(1f).padding(horizontal = space),
                style = NexusTheme.typography.headlineTypography.h4Bold,
            )
            NexusButton(
                type = NexusButtonType.FlatLarge(stringResource(R.string.inbox_filters_clear)),
                onClick = ClearFiltersIntentAction(processIntent),
            )
        }
        // weight(1f) gives the scrolling options all height left between the header and the Apply
        // button, so the button stays at the bottom.
        Column(Modifier.weight(1f).verticalScroll(rememberScrollState())) {
            Section(R.string.inbox_filters_category)
            // Built once outside the loop and called with each row's own category.
            val categoryClick = CategoryIntentAction(processIntent)
            inboxFiltersCategories.forEach { (category, label) ->
                Option(stringResource(label), { categoryClick(category) }) {
                    // Selection is plain equality with the state's category, so with no category
                    // set no radio is checked.
                    NexusRadioButton(selected = category == filters.category)
                }
            }
            Section(R.string.inbox_filters_read_status)
            val readStatusClick = ReadStatusIntentAction(processIntent)
            // Unread is listed before Read; the pairs give the value and its label resource.
            listOf(InboxFiltersReadStatus.Unread to R.string.inbox_section_unread, InboxFiltersReadStatus.Read to R.string.inbox_section_read)
                .forEach { (readStatus, label) ->
                    Option(stringResource(label), { readStatusClick(readStatus) }) {
                        // A null read status leaves both radios unchecked.
                        NexusRadioButton(selected = readStatus == filters.readStatus)
                    }
                }
            // With no contact reasons the section is skipped, heading included.
            if (filters.contactReasons.isNotEmpty()) {
                Section(R.string.inbox_filters_contact_reason)
                val contactReasonClick = ContactReasonIntentAction(processIntent)
                filters.contactReasons.forEach { item ->
                    Option(item.contactReason.label, { contactReasonClick(item) }) {
                        // The checkbox has no handler of its own; the whole row's click carries
                        // the toggle through contactReasonClick.
                        NexusCheckbox(checked = item.isSelected, onCheckedChange = null)
                    }
                }
            }
        }
        // Until the count has data the label argument is empty, and the button shows loading while
        // the result is DataResult.Loading.
        val resultsCount = state.value.resultsCount
        NexusButton(
            modifier = Modifier.padding(space),
            type = NexusButtonType.PrimaryLarge(
                stringResource(R.string.inbox_filters_show_results, resultsCount.data?.label.orEmpty()),
                isLoading = resultsCount is DataResult.Loading,
                isExpanded = true,
            ),
            onClick = ApplyIntentAction(processIntent),
        )
    }
}

/**
 * A bold section heading, padded 16 units sideways and 8 units vertically.
 */
@Composable
private fun Section(title: Int) {
    val space = NexusTheme.units.themeSpacingsUnits
    NexusText(
        text = stringResource(title),
        modifier = Modifier.padding(horizontal = space.space16.valueType.dp, vertical = space.space8.valueType.dp),
        style = NexusTheme.typography.paragraphTypography.p1Bold,
    )
}

/**
 * A full-width clickable row with the control before its label, so a tap anywhere on the row
 * triggers [onClick].
 */
@Composable
private fun Option(label: String, onClick: () -> Unit, control: @Composable () -> Unit) {
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick)
            .padding(horizontal = NexusTheme.units.themeSpacingsUnits.space16.valueType.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        control()
        NexusText(text = label)
    }
}
