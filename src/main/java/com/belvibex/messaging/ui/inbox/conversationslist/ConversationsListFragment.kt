/*
 * Shows the conversation list for one Role and connects it to a view model in a unidirectional
 * loop. create(role) stores the role in the arguments, onActivityCreated reads it back and wires
 * the recycler, paging, refresh and retry, and onViewCreated binds the view model and starts it.
 * Every user action is written as a ConversationsIntent into intents, which the view model reads
 * through bindIntents. The view model answers with render(state) for persistent UI and
 * runEffect(effect) for one-off actions such as navigation, snackbars and scrolling. role is
 * lateinit, so anything that reads it, including the lazy epoxy controller, must run only after
 * onActivityCreated.
 */
package com.belvibex.messaging.ui.inbox.conversationslist

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.miratra.addFragment
import com.miratra.getLastVisibleItem
import com.miratra.visible
import com.belvibex.messaging.experimentation.MessagingExperimentation
import com.belvibex.messaging.participant.Role
import com.belvibex.messaging.ui.MessagingFragment
import com.belvibex.messaging.ui.R
import com.belvibex.messaging.ui.conversation.ConversationFragment
import com.belvibex.messaging.ui.databinding.ConversationListFragmentBinding
import com.belvibex.messaging.ui.exitpoint.InvoicesExitPoint
import com.belvibex.messaging.ui.exitpoint.InvoicesExitPointArgs
import com.belvibex.messaging.ui.inbox.conversationslist.epoxy.ConversationsEpoxyController
import com.belvibex.messaging.ui.inbox.filters.InboxContactReasonFilterItem
import com.belvibex.messaging.ui.inbox.filters.InboxFiltersCategory
import com.belvibex.messaging.ui.inbox.filters.InboxFiltersUiModel
import com.belvibex.messaging.ui.inbox.filters.contactreason.InboxFiltersContactReasonSheetProvider
import com.belvibex.messaging.ui.inbox.filters.legacy.ConversationFiltersFragment
import com.belvibex.messaging.ui.inbox.filters.legacy.FiltersState
import com.belvibex.messaging.ui.inbox.onboarding.InboxOnboardingTooltip
import com.belvibex.messaging.ui.inbox.views.InboxFiltersChipGroup
import com.belvibex.messaging.ui.theme.MessagingTheme
import com.belvibex.messaging.ui.utils.EndlessRecyclerViewScrollListener
import com.belvibex.messaging.ui.utils.errorSnack
import com.belvibex.messaging.ui.utils.successSnack
import com.belvibex.messaging.ui.views.ConfirmationDialog
import com.belvibex.messaging.ui.views.EmptyView
import com.belvibex.messaging.utils.exhaustive
import com.belvibex.messaging.utils.udf.SingleLiveEvent
import com.norravia.nexus.popover.carousel.NexusPopoverCarouselState
import com.views.viewBinding
import dagger.android.support.DaggerFragment
import javax.inject.Inject

/**
 * Acts as the ConversationsListView: it receives state and effects and exposes the intent stream.
 */
class ConversationsListFragment : DaggerFragment(), ConversationsListView {

    /**
     * The factory is used the first time viewModel is accessed, so it must already be injected by
     * then; DaggerFragment injects in onAttach.
     */
    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    @Inject
    lateinit var inboxFiltersContactReasonSheetProvider: InboxFiltersContactReasonSheetProvider

    /**
     * Created lazily on first access and scoped to this fragment.
     */
    private val viewModel: ConversationsListViewModel
            by viewModels { vmFactory }

    @Inject
    lateinit var invoicesExitPoint: InvoicesExitPoint

    @Inject
    lateinit var messagingExperimentation: MessagingExperimentation

    /**
     * Assigned in onActivityCreated; openFilters and the swipe-to-refresh handler call reset() on
     * it, so they depend on that setup having run.
     */
    private lateinit var scrollListener: EndlessRecyclerViewScrollListener
    /**
     * Holds the last page number reported by the endless scroll listener.
     */
    private var currentPage = 0
    private var root: View? = null

    /**
     * Built on first use, which reads role to fetch the per-role actions, so it must not be
     * touched before role is set; each callback only posts an intent or opens a screen.
     */
    private val conversationsEpoxyController: ConversationsEpoxyController by lazy {
        ConversationsEpoxyController(
            resources,
            viewModel.getActionsForRole(role),
            { id ->
                requireActivity().addFragment(
                    ConversationFragment.create(id) { shouldRefresh ->
                        if (shouldRefresh) {
                            // The opened conversation reports whether the list is stale; only a
                            // true value triggers a refresh.
                            intents.value = ConversationsIntent.RefreshConversations
                        }
                    },
                    R.id.nav_host_fragment_payments,
                    ConversationFragment::class.java.simpleName
                ) {
                    // Arguments are enter, exit, popEnter and popExit; popEnter 0 means the list
                    // reappears without an animation when the conversation is popped.
                    setCustomAnimations(
                        R.anim.slide_in_right,
                        R.anim.slide_out_left,
                        0,
                        R.anim.slide_out_right
                    )
                }
            },
            { id -> intents.value = ConversationsIntent.FavoriteConversation(id) },
            { id -> intents.value = ConversationsIntent.OnDeleteConversationClick(id) },
            { id ->
                if (role == Role.Archive) {
                    intents.value = ConversationsIntent.UnArchiveConversation(id)
                } else {
                    intents.value = ConversationsIntent.ArchiveConversation(id)
                }
            }
        )
    }
    /**
     * Falls back to Buyer when the argument bundle lacks a role.
     */
    private lateinit var role: Role
    /**
     * A single-event channel; each assignment is one user action delivered to the view model.
     */
    internal val intents = SingleLiveEvent<ConversationsIntent>()
    private val binding: ConversationListFragmentBinding by viewBinding(ConversationListFragmentBinding::bind)
    /**
     * Holds the one contact-reasons tooltip; the filter chip group renders it, and
     * toggleContactReasonsFilterPopover advances it.
     */
    internal val contactReasonsPopoverState =
        NexusPopoverCarouselState(listOf(InboxOnboardingTooltip.ContactReasonsFilter))

    /**
     * Only the two known chip actions become navigation intents; any other action is ignored.
     */
    private fun onFilterChipClick(action: InboxFiltersChipGroup.Action) {
        when (action) {
            InboxFiltersChipGroup.Action.ALL_FILTERS -> intents.value =
                ConversationsIntent.NavigateToFilters(ConversationsIntent.NavigateToFilters.Destination.ALL)
            InboxFiltersChipGroup.Action.CONTACT_REASON -> intents.value =
                ConversationsIntent.NavigateToFilters(ConversationsIntent.NavigateToFilters.Destination.CONTACT_REASONS)
            else -> Unit
        }
    }

    private fun openContactReasonFilters(effect: ConversationsEffect.OpenContactReasonFilters) {
        // This when has no else branch, so adding a Role case requires a matching category here or
        // compilation fails.
        val category = when (effect.role) {
            Role.Archive -> InboxFiltersCategory.Archived
            Role.Buyer -> InboxFiltersCategory.Buying
            Role.Seller -> InboxFiltersCategory.Selling
        }
        inboxFiltersContactReasonSheetProvider
            .show(
                this,
                effect.state.contactReasons,
                effect.state.selectedContactReasons.toList(),
                effect.resultCount,
                category,
                { value ->
                    if (value == ModalBottomSheetValue.Hidden) {
                        // Dismissing the sheet, meaning it reaches Hidden, tells the view model
                        // which filter destination was closed.
                        intents.value = ConversationsIntent.FiltersDismissed(
                            ConversationsIntent.NavigateToFilters.Destination.CONTACT_REASONS
                        )
                    }
                    // Returns true for every sheet value, so no state change is vetoed.
                    true
                },
                { selectedReasons ->
                    intents.value = ConversationsIntent.ApplyContactReasonsSelection(selectedReasons)
                },
                {}
            )
    }

    /**
     * Opens the full filters screen on top of the activity's nav host.
     */
    private fun openFilters(filtersState: FiltersState) {
        val listener = object : ConversationFiltersFragment.OnFiltersSelectedListener {
            override fun onFilter(filtersState: FiltersState) {
                // Paging restarts from the first page so results for the new filters are not
                // appended to old pages.
                scrollListener.reset()
                intents.value = ConversationsIntent.FilterConversations(role, filtersState)
            }
        }

        requireActivity().addFragment(
            ConversationFiltersFragment.create(listener, filtersState),
            R.id.nav_host_fragment_payments,
            ConversationFiltersFragment::class.java.simpleName
        ) {
            setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                0,
                R.anim.slide_out_right
            )
        }
    }

    private fun openInvoices() {
        // If the fragment is detached and context is null, nothing happens.
        context?.let { invoicesExitPoint.exit(InvoicesExitPointArgs(it)) }
    }

    private fun renderConfirmationDialog(state: ConversationsState) {
        // The dialog view is shown only for Present, and its content is re-set on every render.
        binding.confirmationDialogView.visible(
            state.confirmationDialogState is InboxConfirmationDialogState.Present
        )

        binding.confirmationDialogView.setContent {
            if (state.confirmationDialogState is InboxConfirmationDialogState.Present) {
                (state.confirmationDialogState as? InboxConfirmationDialogState.Present)?.let {
                    MessagingTheme {
                        ConfirmationDialog(
                            stringResource(it.title),
                            stringResource(it.description),
                            true,
                            {
                                // Both button intents come from the state itself, so the view
                                // model decides what dismissing and confirming send.
                                intents.value = it.onDismiss
                            },
                            stringResource(it.actionText),
                            {
                                intents.value = it.onActionClick
                            },
                        )
                    }
                }
            }
        }
    }

    private fun renderConversations(state: ConversationsState) {
        // With a null feed, the list data and tab icon are left as they were, but the footer and
        // view flags below still update.
        if (state.feed != null) {
            (requireParentFragment() as? MessagingFragment)?.showTabIcon(
                role,
                state.hasUnreadMessage()
            )
            // The parent tab icon is updated only when the parent really is a MessagingFragment.
            conversationsEpoxyController.setData(state.feed)
            conversationsEpoxyController.requestModelBuild()
        }
        conversationsEpoxyController.setLoading(state.footerState == FooterState.Loading)
        conversationsEpoxyController.setHasError(state.footerState == FooterState.Error)

        // At most one of these three is visible; for ShowEmptyView all three are hidden and
        // renderEmptyView shows the empty state instead.
        binding.recyclerView.visible(state.feedState == FeedState.ShowContent)
        binding.progress.visible(state.feedState == FeedState.ShowLoadingView)
        binding.errorView.visible(state.feedState == FeedState.ShowErrorView)
    }

    private fun renderEmptyView(state: ConversationsState) {
        binding.composeEmptyView.visible(
            state.feedState is FeedState.ShowEmptyView
        )

        // Content is composed only for the empty state; the casts inside rely on this check, as
        // feedState is read again in each cast.
        if (state.feedState is FeedState.ShowEmptyView) {
            binding.composeEmptyView.setContent {
                MessagingTheme {
                    EmptyView(
                        title = stringResource((state.feedState as FeedState.ShowEmptyView).title),
                        description = stringResource((state.feedState as FeedState.ShowEmptyView).subtitle),
                        icon = ImageVector.vectorResource((state.feedState as FeedState.ShowEmptyView).icon),
                        actionText = (state.feedState as FeedState.ShowEmptyView).actionText?.let {
                            stringResource(it)
                        },
                        onActionClick = {
                            (state.feedState as FeedState.ShowEmptyView).actionIntent?.let {
                                // A null actionIntent makes the action button click do nothing.
                                intents.value = it
                            }
                        }
                    )
                }
            }
        }
    }

    private fun renderFilters(state: ConversationsState) {
        binding.filtersChipGroup.visible(state.showFilters)

        // Each contact reason is marked selected if it appears in selectedContactReasons; for
        // example, reasons [A, B, C] with {B} selected yield A=false, B=true, C=false.
        val uiModel = InboxFiltersUiModel(
            contactReasonFilterItems = state.filters.contactReasons.map {
                InboxContactReasonFilterItem(
                    it,
                    state.filters.selectedContactReasons.contains(it)
                )
            }
        )

        binding.filtersChipGroup.setContent {
            MessagingTheme {
                Surface(Modifier.fillMaxHeight()) {
                    InboxFiltersChipGroup(
                        uiModel,
                        this::onFilterChipClick,
                        { intents.value = ConversationsIntent.ContactReasonsFilterTooltipActionClicked },
                        contactReasonsPopoverState
                    )
                }
            }
        }
    }

    /**
     * Both the open and close effects call this, so each one advances the popover by one step, and
     * only once the fragment is resumed.
     */
    private fun toggleContactReasonsFilterPopover() {
        lifecycleScope.launchWhenResumed {
            contactReasonsPopoverState.next()
        }
    }

    /**
     * Runs after onViewCreated, but init reads role only once the fragment is started, by which
     * point it is set here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        arguments?.let {
            // From Android 13 the typed getParcelable is used; older versions use the untyped,
            // deprecated one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                role = it.getParcelable(ROLE_ARGUMENT_KEY, Role::class.java) ?: Role.Buyer
            } else {
                @Suppress("DEPRECATION")
                role = it.getParcelable(ROLE_ARGUMENT_KEY) ?: Role.Buyer
            }
        }

        binding.recyclerView.setController(conversationsEpoxyController)
        // Assumes the layout gives the recycler a LinearLayoutManager; any other type throws
        // ClassCastException here.
        val linearLayoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        scrollListener = object : EndlessRecyclerViewScrollListener(linearLayoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int) {
                currentPage = page
                // Each page request is sent as LoadConversations for this tab's role; the page
                // number itself is not sent.
                intents.value = ConversationsIntent.LoadConversations(role)
            }
        }
        binding.recyclerView.addOnScrollListener(scrollListener)
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The up arrow appears once the last visible adapter position is 13 or more; for
                // example, position 12 hides it and 13 shows it.
                if (recyclerView.getLastVisibleItem() >= SHOW_UP_INDICATOR_ITEM_COUNT) {
                    binding.upIndicator.show()
                } else {
                    binding.upIndicator.hide()
                }
            }
        })
        binding.upIndicator.setOnClickListener {
            binding.recyclerView.smoothScrollToPosition(0)
        }
        binding.swipeToRefresh.setOnRefreshListener {
            // Resetting first makes paging start over with the refreshed list.
            scrollListener.reset()
            intents.value = ConversationsIntent.RefreshConversations
        }
        // Retry reloads conversations for the current role rather than performing a full refresh.
        binding.errorView.setRetryListener {
            intents.value = ConversationsIntent.LoadConversations(role)
        }
        binding.errorView.setRetryButtonText(R.string.retry)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.conversation_list_fragment, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The inflated view is kept in root.
        root = view
        // Binding uses the view lifecycle, so state and effects stop when the view is destroyed
        // even if the fragment survives.
        viewModel.bind(viewLifecycleOwner, this)
        // Deferred until started, which guarantees onActivityCreated has already assigned role.
        lifecycleScope.launchWhenStarted {
            viewModel.init(role)
        }
    }

    /**
     * Each render redraws every section from the same state snapshot.
     */
    override fun render(state: ConversationsState) {
        renderConversations(state)
        renderEmptyView(state)
        renderFilters(state)
        renderConfirmationDialog(state)
        // The spinner flag is a one-shot value; when consume() yields null, the spinner is left as
        // it is.
        state.showRefreshSpinner.consume()?.let { value ->
            binding.swipeToRefresh.isRefreshing = value
        }
    }

    override fun runEffect(effect: ConversationsEffect) {
        // .exhaustive forces a branch for every effect; OpenConversation is intentionally a no-op
        // here because the controller callback opens conversations directly.
        when (effect) {
            is ConversationsEffect.OpenConversation -> {}
            is ConversationsEffect.ShowSuccessSnackbar -> successSnack(effect.id)
            is ConversationsEffect.ShowErrorSnackbar -> errorSnack(effect.id)
            is ConversationsEffect.OpenFilters -> openFilters(effect.state)
            is ConversationsEffect.ScrollToTop -> binding.recyclerView.postDelayed({
                // The view may be gone by the time the delayed scroll runs
                if (view != null) {
                    binding.recyclerView.smoothScrollToPosition(0)
                }
            }, SCROLL_DELAY)
            is ConversationsEffect.OpenInvoices -> openInvoices()
            is ConversationsEffect.OpenContactReasonFilters -> openContactReasonFilters(effect)
            is ConversationsEffect.CloseContactReasonsFilterPopover -> toggleContactReasonsFilterPopover()
            is ConversationsEffect.OpenContactReasonsFilterPopover -> toggleContactReasonsFilterPopover()
        }.exhaustive
    }

    /**
     * The view model reads user actions from this channel.
     */
    override fun bindIntents(): SingleLiveEvent<ConversationsIntent> = intents

    companion object {
        const val ROLE_ARGUMENT_KEY = "role"
        /**
         * The adapter position from which the scroll-to-top indicator is shown.
         */
        internal const val SHOW_UP_INDICATOR_ITEM_COUNT = 13
        private const val SCROLL_DELAY = 250L

        /**
         * The role is stored under ROLE_ARGUMENT_KEY so it survives recreation and is read back in
         * onActivityCreated.
         */
        fun create(role: Role): ConversationsListFragment {
            val conversationsListFragment = ConversationsListFragment()
            val args = Bundle()
            args.putParcelable(ROLE_ARGUMENT_KEY, role)
            conversationsListFragment.arguments = args
            return conversationsListFragment
        }
    }
}
