package com.belvibex.verticals.cars.post.view.activities

import android.app.Activity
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
}
