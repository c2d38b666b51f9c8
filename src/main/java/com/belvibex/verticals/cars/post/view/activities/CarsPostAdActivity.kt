package com.belvibex.verticals.cars.post.view.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.belviria.presentation.view.edit.EditFirstStep
import com.belviria.presentation.view.post.AbsPostingActivity
import com.belviria.presentation.view.post.catalog.CatalogPostFirstStep

/**
 * The posting screen of the app: a new ad in a category starts at the vehicle-data step; an ad id
 * or edit address opens the edit step.
 */
class CarsPostAdActivity : AbsPostingActivity() {

    override val postingFragment: Fragment
        get() = CatalogPostFirstStep()

    override val editFragment: Fragment
        get() = EditFirstStep()

    companion object {
        /**
         * The extra with the screen the posting was started from, for tracking.
         */
        const val SOURCE = "source"

        @JvmStatic
        fun start(activity: Activity, categoryId: String?, source: String) {
            activity.startActivity(
                Intent(activity, CarsPostAdActivity::class.java)
                    .putExtra(CAT_ID, categoryId)
                    .putExtra(SOURCE, source)
            )
        }
    }

    /**
     * Starts the posting screen for a new ad in a category; a non-empty ad id opens that ad's edit
     * screen instead.
     */
    class Builder(private val context: Context) {
        private var categoryId: String? = null
        private var adId: String? = null

        fun withCategoryId(categoryId: String?) = apply { this.categoryId = categoryId }

        fun withAdId(adId: String?) = apply { this.adId = adId }

        fun start() {
            val intent = Intent(context, CarsPostAdActivity::class.java).putExtra(CAT_ID, categoryId)
            if (!adId.isNullOrEmpty()) intent.putExtra(AD_ID, adId)
            context.startActivity(intent)
        }
    }
}
