/*
 * Shows a tabbed pager of payment screens whose state comes from a navigation view model shared
 * with the host activity. On view creation the fragment wires the toolbar back button and hands
 * itself to that view model, which can then call render, runEffect and bindIntents. An Init state
 * builds the pager, picks its starting tab and attaches tab titles. A back press is posted as
 * NavigateUp on the event returned by bindIntents.
 */
package com.belvibex.verticals.cars.payments.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.databinding.FragmentPaymentsBinding
import com.belvibex.verticals.cars.payments.contractmodels.activity.PaymentNavigationIntents
import com.belvibex.verticals.cars.payments.contractmodels.activity.PaymentsActivityEffects
import com.belvibex.verticals.cars.payments.contractmodels.activity.PaymentsActivityState
import com.belvibex.verticals.cars.payments.contractmodels.activity.PaymentsActivityView
import com.google.android.material.tabs.TabLayoutMediator
import com.belvibex.messaging.utils.udf.SingleLiveEvent
import com.newrelic.agent.android.instrumentation.Instrumented
import com.views.viewBinding

@Instrumented
class PaymentsFragment : Fragment(R.layout.fragment_payments), PaymentsActivityView {
    private val binding: FragmentPaymentsBinding by viewBinding(FragmentPaymentsBinding::bind)

    /**
     * Scoped to the host activity, so this instance is shared with the activity and outlives the
     * fragment's view.
     */
    private val navigationViewModel: PaymentsNavigationViewModel by activityViewModels()
    private val viewModel: PaymentsViewModel by viewModels()
    /**
     * Back presses are posted here, and bindIntents returns this same object.
     */
    private val navigationIntents = SingleLiveEvent<PaymentNavigationIntents>()

    private fun onBackButtonClick() {
        navigationIntents.value =
            PaymentNavigationIntents.NavigateUp
    }

    private fun setupToolbar() {
        binding.toolbarPayments.setNavigationOnClickListener {
            onBackButtonClick()
        }
    }

    private fun setupViewPager(paymentsTabs: ArrayList<PaymentTab>) {
        // Uses the child fragment manager, so the tab pages are nested under this fragment.
        binding.viewPagerPayments.adapter = PaymentsTabsPagerAdapter(childFragmentManager, lifecycle, paymentsTabs)
        // Open the tab marked as selected, or the first one when none is
        val currentPeriodEntryPoint =
            paymentsTabs.firstOrNull { it.isSelected }
                ?.position ?: 0
        // With tabs at positions 0, 1 and 2 where position 2 is selected, the pager opens on item
        // 2; with none selected it opens on 0.
        binding.viewPagerPayments.currentItem = currentPeriodEntryPoint
        binding.toolbarLayoutPayments.title = getString(R.string.myolx_payments)

        TabLayoutMediator(
            binding.tabLayoutPayments,
            binding.viewPagerPayments,
        ) { tab, position ->
            val paymentTabName =
                paymentsTabs.firstOrNull { it.position == position }
                    ?.tabName
            tab.text = paymentTabName
        }.attach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        navigationViewModel.bind(this, this)
    }

    override fun runEffect(effect: PaymentsActivityEffects) {}

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun render(state: PaymentsActivityState) {
        when (state) {
            // Idle leaves the view as it is; each Init state replaces the pager adapter and
            // attaches a new mediator.
            PaymentsActivityState.Idle -> {}
            is PaymentsActivityState.Init -> setupViewPager(state.paymentsTabs)
        }
    }

    override fun bindIntents(): SingleLiveEvent<PaymentNavigationIntents> = navigationIntents

    companion object {
        const val CURRENT_PERIOD_ENABLED_KEY = "currentPeriodEnabled"
    }
}
