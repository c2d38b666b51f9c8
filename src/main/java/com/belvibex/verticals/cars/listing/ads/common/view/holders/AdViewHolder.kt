/*
 * Binds a list row that shows a Baxter ad. It builds the targeting parameters (list view type,
 * phone or tablet, the ad's category id and, when present, the selected subcategory id) and passes
 * them to AdsController. The view, the row position and the ad's containers go along with them.
 * AdsController loads the ad, and AdTracker is called back on impression and on click.
 */
package com.belvibex.verticals.cars.listing.ads.common.view.holders

import com.dorvabex.AdsController
import com.dorvabex.BaxterListType
import com.belvibex.verticals.base.data.ParamFieldsController
import com.belvibex.verticals.base.data.ad.Ad
import com.belvibex.verticals.base.data.category.Category
import com.belvibex.verticals.base.data.fields.ParameterField
import com.belvibex.verticals.base.logic.CategoriesController
import com.belvibex.verticals.cars.R
import com.solrarel.advertising.baxterandroid.domain.manager.BaxterAdManager
import com.solrarel.advertising.baxterandroid.ui.BaxterAdView

class AdViewHolder(
    private val view: BaxterAdView,
    private val adsController: AdsController,
    private val listType: BaxterListType,
    private val paramFieldsController: ParamFieldsController,
    private val categoriesController: CategoriesController,
    private val adTracker: AdTracker,
    private val baxterAdManager: BaxterAdManager
) :
    BaseViewHolder<Ad>(view) {

    /**
     * A computed getter, so the param fields are read again on every access. It is null unless the
     * subcategory field exists and has a display value.
     */
    private val subCategory: Category?
        get() = if (paramFieldsController.fieldExistsAndHasDisplayValue("subcategory_id")) {
            val value =
                (paramFieldsController.get("subcategory_id") as ParameterField).value
            categoriesController.findCategory(value)
        } else null

    override fun bind(data: Ad, pos: Int) {
        // The device kind comes from the isTablet boolean resource, so it follows the resource
        // qualifiers of the current configuration.
        val device = if (view.context.resources.getBoolean(R.bool.isTablet)) "tablet" else "phone"
        // The map is mutable so that cat_l2_id can be added below, and a missing category id
        // becomes an empty string.
        val additionalAdsParameters = mutableMapOf(
            "listViewType" to listType.value,
            "device" to device,
            "cat_l1_id" to data.categoryId.orEmpty()
        )

        // The subcategory is looked up twice here, once for the check and once for the id, because
        // the property is recomputed on each read.
        if (subCategory != null) {
            additionalAdsParameters["cat_l2_id"] = subCategory?.id.orEmpty()
        }

        // The row position is passed as the ad index, and the trailing lambda is the click
        // callback.
        adsController.loadAdFromAdapter(
            view = view,
            adIndex = pos,
            parameters = additionalAdsParameters,
            adContainers = data.adContainers,
            baxterAdManager = baxterAdManager,
            adImpressedTracker = { adTracker.trackBaxterAdImpression(data) }
        ) { adTracker.trackBaxterAdClick(data) }
    }
}
