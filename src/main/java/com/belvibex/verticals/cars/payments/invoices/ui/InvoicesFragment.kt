/*
 * Shows the user's invoices in a paged list and turns user actions into intents for the view
 * model, drawing whatever states and effects come back. Once the view is created, the fragment
 * binds to the view model and sends Init. The Init state then sets up the list, the
 * pull-to-refresh control and, when it applies, the current/old chips, and asks for the first
 * page. Each later state switches which chip is enabled and whether the list or the error view is
 * visible. A download-complete receiver is live only while the fragment is resumed, and it hands
 * each finished download id back to the view model.
 */
package com.belvibex.verticals.cars.payments.invoices.ui

import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.Intent.ACTION_VIEW
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.common.InfrastructureProvider
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.databinding.FragmentInvoicesBinding
import com.belvibex.verticals.cars.payments.invoices.contractmodels.InvoicesEffects
import com.belvibex.verticals.cars.payments.invoices.contractmodels.InvoicesEffects.HideLoading
import com.belvibex.verticals.cars.payments.invoices.contractmodels.InvoicesEffects.OpenFileError
import com.belvibex.verticals.cars.payments.invoices.contractmodels.InvoicesEffects.OpenInvoiceFile
import com.belvibex.verticals.cars.payments.invoices.contractmodels.InvoicesEffects.ShowLoading
import com.belvibex.verticals.cars.payments.invoices.contractmodels.InvoicesIntents
import com.belvibex.verticals.cars.payments.invoices.contractmodels.InvoicesIntents.FetchInitialCurrentInvoices
import com.belvibex.verticals.cars.payments.invoices.contractmodels.InvoicesIntents.LoadMoreData
import com.belvibex.verticals.cars.payments.invoices.contractmodels.InvoicesIntents.OnDownloadClick
import com.belvibex.verticals.cars.payments.invoices.contractmodels.InvoicesIntents.OnDownloadCompleted
import com.belvibex.verticals.cars.payments.invoices.contractmodels.InvoicesIntents.RefreshInvoices
import com.belvibex.verticals.cars.payments.invoices.contractmodels.InvoicesIntents.SelectCurrentInvoicesChip
import com.belvibex.verticals.cars.payments.invoices.contractmodels.InvoicesIntents.SelectOldInvoicesChip
import com.belvibex.verticals.cars.payments.invoices.contractmodels.InvoicesIntents.UpdateCollapsedItemState
import com.belvibex.verticals.cars.payments.invoices.contractmodels.InvoicesStates
import com.belvibex.verticals.cars.payments.invoices.contractmodels.InvoicesStates.CurrentInvoices
import com.belvibex.verticals.cars.payments.invoices.contractmodels.InvoicesStates.CurrentInvoicesError
import com.belvibex.verticals.cars.payments.invoices.contractmodels.InvoicesStates.Idle
import com.belvibex.verticals.cars.payments.invoices.contractmodels.InvoicesStates.Init
import com.belvibex.verticals.cars.payments.invoices.contractmodels.InvoicesStates.NoCurrentInvoices
import com.belvibex.verticals.cars.payments.invoices.contractmodels.InvoicesStates.NoOldInvoices
import com.belvibex.verticals.cars.payments.invoices.contractmodels.InvoicesStates.OldInvoices
import com.belvibex.verticals.cars.payments.invoices.contractmodels.InvoicesStates.OldInvoicesError
import com.belvibex.verticals.cars.payments.invoices.contractmodels.InvoicesView
import com.belvibex.verticals.cars.payments.invoices.models.InvoiceUIModel
import com.belvibex.messaging.utils.udf.SingleLiveEvent
import com.views.viewBinding
import dagger.android.support.DaggerFragment
import javax.inject.Inject

class InvoicesFragment : DaggerFragment(), InvoicesView {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Created lazily through the injected factory, so it must not be read before Dagger has filled
     * viewModelFactory.
     */
    internal val viewModel by viewModels<InvoicesViewModel> { viewModelFactory }

    private val binding by viewBinding(FragmentInvoicesBinding::bind)
    /**
     * Lazy, so every bindIntents call returns the same SingleLiveEvent instance.
     */
    private val invoicesIntents by lazy { SingleLiveEvent<InvoicesIntents>() }
    /**
     * The first callback toggles an invoice's collapsed state. The second asks the view model to
     * download a file from a URL under the given file name.
     */
    private val invoicesAdapter by lazy {
        InvoicesAdapter(
            { invoice -> viewModel.onUserIntent(UpdateCollapsedItemState(invoice)) },
            { downloadUrl, fileName -> viewModel.onUserIntent(OnDownloadClick(downloadUrl, fileName)) }
        )
    }
    /**
     * Forwards each system download-complete broadcast as an OnDownloadCompleted intent, which
     * carries the DownloadManager id of the finished download.
     */
    private val downloadBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null && intent.action == DownloadManager.ACTION_DOWNLOAD_COMPLETE) {
                // When the broadcast has no id extra, 0 is sent on to the view model.
                val downloadIdExtra = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0)
                viewModel.onUserIntent(OnDownloadCompleted(downloadIdExtra))
            }
        }
    }
    private val infrastructureProvider = InfrastructureProvider

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_invoices, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment is bound to the view lifecycle before Init is sent, so it is already
        // attached as the view when Init is handled.
        with(viewModel) {
            bind(viewLifecycleOwner, this@InvoicesFragment)
            onUserIntent(InvoicesIntents.Init(infrastructureProvider.isStandvirtual))
        }
    }

    override fun bindIntents(): SingleLiveEvent<InvoicesIntents> = invoicesIntents

    override fun render(state: InvoicesStates) {
        when (state) {
            is Init -> {
                // Runs once per Init state and wires up the list, the refresh gesture and the
                // chips before the first fetch is requested.
                setupRecyclerView()
                setupSwipeToRefreshLayout()
                // Pull-to-refresh stays off until hideLoading turns it on, so the user cannot
                // refresh before the first load ends.
                binding.swipeRefreshContainerInvoices.isEnabled = false

                // The chip group is shown and wired only when Init reports isStandVirtual.
                // Otherwise it keeps its layout default.
                if (state.isStandVirtual) setupChips()

                viewModel.onUserIntent(FetchInitialCurrentInvoices)
            }
            is CurrentInvoices -> {
                // While current invoices are shown, only the old-invoices chip can be tapped, so
                // the user can switch lists but cannot re-select the list already shown. The other
                // list states follow the same pattern.
                enableOldInvoicesChip()
                showInvoices(state.invoicesList)
            }
            is CurrentInvoicesError -> {
                enableOldInvoicesChip()
                showUnexpectedErrorState()
            }
            is OldInvoices -> {
                enableCurrentInvoicesChip()
                showInvoices(state.invoicesList)
            }
            is OldInvoicesError -> {
                enableCurrentInvoicesChip()
                showUnexpectedErrorState()
            }
            is NoCurrentInvoices -> {
                enableOldInvoicesChip()
                showNoCurrentInvoicesLayout()
            }
            is NoOldInvoices -> {
                enableCurrentInvoicesChip()
                showNoOldInvoicesLayout()
            }
            // Idle needs no change to the screen.
            Idle -> Unit
        }
    }

    /**
     * Every effect type has a branch, and the when has no else, so adding a new effect forces a
     * new branch here.
     */
    override fun runEffect(effect: InvoicesEffects) = when (effect) {
        ShowLoading -> showLoading()
        HideLoading -> hideLoading()
        is OpenInvoiceFile -> openPdf(effect.invoiceFilePath)
        is OpenFileError -> showToastMessage(effect.message)
    }

    override fun onResume() {
        super.onResume()
        // The receiver is registered on each resume and removed on each pause. Download
        // completions are therefore only handled while the screen is in the foreground, and every
        // unregister call matches an earlier register.
        setupBroadcastReceiver()
    }

    override fun onPause() {
        super.onPause()
        requireActivity().unregisterReceiver(downloadBroadcastReceiver)
    }

    private fun setupBroadcastReceiver() {
        IntentFilter().apply {
            addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        }.also { filter ->
            requireActivity().registerReceiver(downloadBroadcastReceiver, filter)
        }
    }

    private fun setupChips() {
        // The current chip starts selected, which matches the initial FetchInitialCurrentInvoices
        // request.
        binding.chipGroupInvoices.isVisible = true

        binding.chipCurrentInvoices.isSelected = true
        binding.chipOldInvoices.isSelected = false

        // Chip positions: 0 = current invoices, 1 = old invoices
        binding.chipGroupInvoices.setOnItemSelected { index, _ ->
            when (index) {
                0 -> viewModel.onUserIntent(SelectCurrentInvoicesChip)
                1 -> viewModel.onUserIntent(SelectOldInvoicesChip)
            }
        }
    }

    private fun setupRecyclerView() {
        with(binding) {
            recyclerViewPayments.adapter = invoicesAdapter

            recyclerViewPayments.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(rv, dx, dy)

                    val layoutManager = rv.layoutManager as LinearLayoutManager
                    val lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition()

                    rv.adapter?.run {
                        // Asks for more data once the last completely visible row is the
                        // second-to-last item. For example, with 20 items this fires when position
                        // 18 is fully visible. The check runs on every scroll callback, so
                        // LoadMoreData can be sent several times while that row stays in view.
                        // With one item, itemCount - 2 is -1, which is also what
                        // findLastCompletelyVisibleItemPosition returns when no row is fully
                        // visible.
                        if (lastVisiblePosition == itemCount - 2) {
                            viewModel.onUserIntent(LoadMoreData)
                        }
                    }
                }
            })
        }
    }

    private fun setupSwipeToRefreshLayout() {
        // A pull gesture sends RefreshInvoices. The spinner it starts is stopped by showLoading.
        binding.swipeRefreshContainerInvoices.setOnRefreshListener { viewModel.onUserIntent(RefreshInvoices) }
    }

    private fun showInvoices(invoicesList: List<InvoiceUIModel>) = with(binding) {
        // submitList hands the list to the adapter, and the error view is hidden so the list takes
        // its place.
        invoicesAdapter.submitList(invoicesList)
        recyclerViewPayments.visibility = VISIBLE
        errorViewInvoices.visibility = GONE
    }

    /**
     * Opens the invoice file in any app that handles ACTION_VIEW for the URI.
     */
    private fun openPdf(invoiceUri: Uri) {
        Intent(ACTION_VIEW).apply {
            data = invoiceUri
            // Lets the receiving app read the URI even though it does not own it.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }.also { intent: Intent ->
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // When no installed app can open the file, a generic error toast is shown instead
                // of crashing.
                showToastMessage(R.string.error)
            }
        }
    }

    private fun enableCurrentInvoicesChip() {
        binding.chipCurrentInvoices.isEnabled = true
        binding.chipOldInvoices.isEnabled = false
    }

    private fun enableOldInvoicesChip() {
        binding.chipCurrentInvoices.isEnabled = false
        binding.chipOldInvoices.isEnabled = true
    }

    private fun showLoading() = with(binding) {
        // Stops the pull-to-refresh spinner and shows the full progress overlay instead, so only
        // one loading indicator is on screen. Refresh stays disabled until hideLoading.
        swipeRefreshContainerInvoices.isRefreshing = false
        containerProgressBar.isVisible = true
        swipeRefreshContainerInvoices.isEnabled = false
    }

    private fun hideLoading() = with(binding) {
        // Re-enables pull-to-refresh after every load, including the first one after Init.
        containerProgressBar.isVisible = false
        swipeRefreshContainerInvoices.isEnabled = true
    }

    private fun showNoCurrentInvoicesLayout() = with(binding) {
        // Chip selection is set to match the empty list being shown, so the selected chip agrees
        // with the message.
        chipCurrentInvoices.isSelected = true
        chipOldInvoices.isSelected = false
        setupNoInvoicesLayout()
    }

    private fun showNoOldInvoicesLayout() = with(binding) {
        chipCurrentInvoices.isSelected = false
        chipOldInvoices.isSelected = true
        setupNoInvoicesLayout()
    }

    private fun showUnexpectedErrorState() = with(binding) {
        // The error view replaces the list and shows the connection error text for both the
        // current and old error states.
        errorViewInvoices.visibility = VISIBLE
        recyclerViewPayments.visibility = GONE
        errorViewInvoices.setMessage(root.context.getString(R.string.connection_error))
    }

    private fun setupNoInvoicesLayout() = with(binding) {
        val noInvoicesMsg = root.context.getString(R.string.payments_invoices_missing)
        // The empty state reuses the error view with the empty-desk image and the missing-invoices
        // text.
        errorViewInvoices.setImageDrawable(R.drawable.ic_empty_desk)
        errorViewInvoices.setMessage(noInvoicesMsg)
        errorViewInvoices.visibility = VISIBLE
        recyclerViewPayments.visibility = GONE
    }

    /**
     * Takes a string resource id rather than text. Both the OpenFileError effect and the no-viewer
     * case pass ids.
     */
    private fun showToastMessage(@StringRes message: Int) {
        Toast.makeText(
            requireContext(),
            message,
            Toast.LENGTH_SHORT
        ).show()
    }

    companion object {
        /**
         * Builds the fragment with no arguments. All of its setup happens through injection and
         * the Init intent.
         */
        fun create() = InvoicesFragment()
    }
}
