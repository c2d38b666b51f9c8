// The view properties that the Kotlin Android Extensions plugin generated for layout source_ads_listing.
package kotlinx.android.synthetic.main.source_ads_listing

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.belvibex.verticals.cars.myaccount.sourceInsights.results.listing.AsyncLayout
import pl.otomoto.R

val Fragment.list: RecyclerView get() = requireView().findViewById(R.id.list)

val Fragment.asyncLayout: AsyncLayout get() = requireView().findViewById(R.id.asyncLayout)
