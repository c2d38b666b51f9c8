/*
 * Shows the inbox as a Compose screen inside a Dagger-injected fragment. The injected view-model
 * factories and exit points are passed straight into InboxView. The inbox view model is created
 * inside setContent and kept in a nullable field so that onStart can send it a Refresh intent.
 * Until composition has run, that field is null and onStart does nothing.
 */
package com.belvibex.messaging.ui.inbox

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewmodel.compose.viewModel
import com.belvibex.messaging.ui.exitpoint.InvoicesExitPoint
import com.belvibex.messaging.ui.exitpoint.PostingExitPoint
import com.belvibex.messaging.ui.exitpoint.SearchExitPoint
import com.belvibex.messaging.ui.exitpoint.SingleAdExitPoint
import com.belvibex.messaging.ui.inbox.filters.InboxFiltersUiModel
import com.belvibex.messaging.ui.inbox.filters.all.InboxAllFiltersViewModel
import com.belvibex.messaging.ui.inbox.filters.contactreason.InboxFiltersContactReasonViewModel
import com.belvibex.messaging.ui.inbox.views.InboxView
import com.belvibex.messaging.ui.theme.MessagingTheme
import dagger.android.support.DaggerFragment
import javax.inject.Inject

class InboxFragment : DaggerFragment() {

    @Inject
    internal lateinit var viewModelFactory: InboxViewModel.Factory

    @Inject
    lateinit var invoicesExitPoint: InvoicesExitPoint

    @Inject
    lateinit var inboxFiltersContactReasonViewModelFactory: InboxFiltersContactReasonViewModel.Factory

    @Inject
    internal lateinit var inboxAllFiltersViewModelFactory: InboxAllFiltersViewModel.Factory

    @Inject
    lateinit var searchExitPoint: SearchExitPoint

    @Inject
    lateinit var postingExitPoint: PostingExitPoint

    @Inject
    lateinit var singleAdExitPoint: SingleAdExitPoint

    private var viewModel: InboxViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // If the fragment has no arguments or lacks the key, the back arrow is shown, which
        // matches the default in create().
        val shouldShowBackArrow = arguments?.getBoolean(ARG_BACK_ARROW) ?: true
        return requireContext().let { requireContext ->
            ComposeView(requireContext).apply {
                setContent {
                    MessagingTheme {
                        // viewModel() returns the instance already held by this fragment's
                        // ViewModelStore when there is one, so the factory and its fresh
                        // InboxFiltersUiModel are used only when the view model is first created.
                        // A recomposition reuses the same instance.
                        viewModel = viewModel<InboxViewModel>(
                            factory = InboxViewModel.Factory.provideFactory(viewModelFactory, InboxFiltersUiModel())
                        )
                        // The field was assigned just above in this same composition, so the
                        // non-null assertion reads that instance.
                        InboxView(
                            viewModel = viewModel!!,
                            shouldShowBackArrow = shouldShowBackArrow,
                            invoicesExitPoint = invoicesExitPoint,
                            inboxFiltersContactReasonViewModelFactory = inboxFiltersContactReasonViewModelFactory,
                            inboxAllFiltersViewModelFactory = inboxAllFiltersViewModelFactory,
                            shouldHandleStatusBarColor = true,
                            searchExitPoint = searchExitPoint,
                            postingExitPoint = postingExitPoint,
                            singleAdExitPoint = singleAdExitPoint
                        ) {
                            // The trailing callback finishes the whole host activity, not only
                            // this fragment.
                            activity?.finish()
                        }
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Asks for a refresh each time the fragment becomes started. Before the first composition
        // the field is null, so no intent is sent.
        viewModel?.onUserIntent(InboxIntent.Refresh)
    }

    companion object {
        const val ARG_BACK_ARROW = "shouldShowBackArrow"

        fun create(
            shouldShowBackArrow: Boolean = true
        ) = InboxFragment().apply {
            // Stores the flag under ARG_BACK_ARROW, which is the key onCreateView reads back.
            arguments = Bundle().apply {
                putBoolean(ARG_BACK_ARROW, shouldShowBackArrow)
            }
        }
    }
}
