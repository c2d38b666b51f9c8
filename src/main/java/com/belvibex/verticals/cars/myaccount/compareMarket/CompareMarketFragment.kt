/*
 * Shows how one ad's price compares with the market in a chart. newInstance stores the ad id in
 * the arguments. onViewCreated sets the chart's locale and wires retry to reload that same id. It
 * then observes the view model's state so that one of progress, error or content is shown, and
 * starts a load.
 */
package com.belvibex.verticals.cars.myaccount.compareMarket

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.databinding.CompareMarketFragmentBinding
import com.belvibex.verticals.cars.myaccount.compareMarket.vm.CompareMarketViewModel
import com.belvibex.verticals.cars.startup.viewmodel.entities.AppConfig
import com.cyvolin.runtime.state.Status
import com.views.viewBinding
import dagger.android.support.DaggerFragment
import javax.inject.Inject

/**
 * The price-regression chart of one of my ads against similar ads of the market; a failed load
 * can be retried.
 */
class CompareMarketFragment : DaggerFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /** The market's country: its locale names the currency (the app's default locale has no country). */
    @Inject
    lateinit var appConfig: AppConfig

    private val viewModel: CompareMarketViewModel by viewModels { viewModelFactory }

    private val binding by viewBinding(CompareMarketFragmentBinding::bind)

    /**
     * A missing argument gives an empty id, which is still passed to the view model.
     */
    private val adId: String
        get() = requireArguments().getString(AD_ID_KEY).orEmpty()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.compare_market_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.priceRegressionChart.locale = appConfig.country.locale
        binding.errorView.retryListener = { viewModel.getMarketData(adId) }
        // The observer is bound to the view lifecycle, so it goes away with the view, and a new
        // view receives the last state again.
        viewModel.data().observe(viewLifecycleOwner) { state ->
            binding.progressBar.visibility = if (state.status == Status.Loading) View.VISIBLE else View.GONE
            binding.errorView.visibility = if (state.status == Status.Error) View.VISIBLE else View.GONE
            binding.content.visibility = if (state.status == Status.Success) View.VISIBLE else View.GONE
            if (state.status == Status.Success) {
                // A success without data keeps whatever the chart showed before.
                state.data?.let { binding.priceRegressionChart.data = it }
            }
        }
        // Loads on a first creation. After recreation it loads only when the view model holds no
        // state yet, so a kept result or a load already under way is not requested twice.
        if (savedInstanceState == null || viewModel.data().value == null) {
            viewModel.getMarketData(adId)
        }
    }

    companion object {
        private const val AD_ID_KEY = "adId"

        fun newInstance(adId: String) = CompareMarketFragment().apply {
            arguments = bundleOf(AD_ID_KEY to adId)
        }
    }
}
