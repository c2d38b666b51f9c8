package com.belvibex.verticals.cars.ad.detail.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.belvibex.verticals.base.data.ad.Ad
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.ad.detail.inspection.ui.PhysicalInspectionAction
import com.belvibex.verticals.cars.ad.detail.inspection.ui.PhysicalInspectionViewModel

/**
 * The content of one ad page: title, price with its additional line, parameters and description
 * of its ad, and the physical inspection offer when the ad qualifies.
 */
class AdDetailsHolderV2(
    val fragment: Fragment?,
    private val root: View,
) {

    var ad: Ad? = null
        private set

    lateinit var physicalInspectionViewModel: PhysicalInspectionViewModel

    val physicalInspection: View? = root.findViewById(R.id.ad_physical_inspection)

    /** Shows the inspection offer; a tap asks the view model for the provider's page. */
    fun renderPhysicalInspectionReport() {
        physicalInspection?.visibility = View.VISIBLE
        physicalInspection?.setOnClickListener { PhysicalInspectionClick(this)(ad?.url.orEmpty()) }
    }

    fun bind(ad: Ad) {
        this.ad = ad
        root.findViewById<TextView>(R.id.ad_title).text = ad.title
        root.findViewById<TextView>(R.id.ad_price).text = ad.label
        AdDetailsHolderV2AdditionalPrice(root.findViewById(R.id.ad_price_additional_info), root.context)
            .renderAdditionalPrice(ad)
        root.findViewById<TextView>(R.id.ad_description).text = ad.description
        val params = root.findViewById<LinearLayout>(R.id.ad_params)
        params.removeAllViews()
        ad.params.filter { it.size >= 2 }.forEach { (label, value) ->
            params.addView(TextView(root.context).apply { text = "$label: $value" })
        }
        physicalInspectionViewModel.invokeAction(
            PhysicalInspectionAction.ShouldDisplayPhysicalInspection(
                ad.categoryId.orEmpty(), ad.isCompany == true, ad.itemCondition == ITEM_CONDITION_USED
            )
        )
    }

    companion object {
        const val TAG = "AdDetailsHolderV2"
        private const val ITEM_CONDITION_USED = "used"
    }
}
