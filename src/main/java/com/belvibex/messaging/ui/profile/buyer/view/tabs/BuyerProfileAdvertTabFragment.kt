/*
 * Shows one tab's adverts in a RecyclerView built in code, with no layout file. The tab's data
 * comes only from the arguments set by create. Clicks go to a handler built from those arguments
 * and this fragment. The view model is taken from the parent fragment, so every tab shares the
 * profile's instance.
 */
package com.belvibex.messaging.ui.profile.buyer.view.tabs

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvibex.messaging.ui.databinding.BuyersAdvertItemBinding
import com.belvibex.messaging.ui.profile.buyer.BuyersProfileViewModel

/**
 * One tab of the buyer's adverts (favourites or trade-in); a click opens the advert through the profile's view model.
 */
class BuyerProfileAdvertTabFragment : Fragment() {

    companion object {
        private const val ARGS = "args"

        /**
         * This is the only way to build a tab whose args can be read; a tab made with the bare
         * constructor has no arguments, and reading args then throws.
         */
        fun create(args: BuyerProfileAdvertTabFragmentArgs) = BuyerProfileAdvertTabFragment().apply { arguments = bundleOf(ARGS to args) }
    }

    /** The buyer profile's view model, owned by the profile fragment that holds the tabs. */
    internal val viewModel: BuyersProfileViewModel by viewModels(ownerProducer = { requireParentFragment() })

    /**
     * Read again from the arguments bundle on every access. The typed getParcelable exists only
     * from Android 13, so older versions use the deprecated untyped one.
     */
    private val args: BuyerProfileAdvertTabFragmentArgs
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable(ARGS, BuyerProfileAdvertTabFragmentArgs::class.java)!!
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getParcelable(ARGS)!!
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            // One click handler is built per view and shared by every row holder.
            val onClick = BuyerProfileAdvertTabRenderAdvertListAction(args, this@BuyerProfileAdvertTabFragment)
            // The list is read once per view and never changes while the view lives, so the
            // adapter needs no update calls.
            val adverts = args.adverts
            adapter = object : RecyclerView.Adapter<BuyerProfileAdvertItemVh>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    BuyerProfileAdvertItemVh(BuyersAdvertItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), onClick)

                override fun onBindViewHolder(holder: BuyerProfileAdvertItemVh, position: Int) = holder.bind(adverts[position])

                override fun getItemCount() = adverts.size
            }
        }
}
