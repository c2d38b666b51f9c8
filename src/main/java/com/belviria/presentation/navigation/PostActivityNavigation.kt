package com.belviria.presentation.navigation

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.belviria.presentation.view.post.AbsPostingActivity
import com.belvibex.verticals.cars.post.view.activities.CarsPostAdActivity

/**
 * Opens the posting screen to edit or duplicate an existing ad; an edit address or an ad id makes
 * the screen start at the edit step.
 */
class PostActivityNavigation(private val context: Context) {

    @JvmOverloads
    fun startForEdit(editUrl: String, adId: String? = null) {
        context.startActivity(editIntent(editUrl, adId))
    }

    fun startForDuplicate(adId: String) {
        context.startActivity(
            Intent(context, CarsPostAdActivity::class.java)
                .putExtra(AbsPostingActivity.AD_ID, adId)
                .putExtra(AbsPostingActivity.SHOULD_DUPLICATE, true)
        )
    }

    fun startForResult(fragment: Fragment, editUrl: String, adId: String?, requestCode: Int) {
        fragment.startActivityForResult(editIntent(editUrl, adId), requestCode)
    }

    private fun editIntent(editUrl: String, adId: String?): Intent {
        val intent = Intent(context, CarsPostAdActivity::class.java).putExtra(AbsPostingActivity.EDIT_URL, editUrl)
        if (adId != null) {
            intent.putExtra(AbsPostingActivity.AD_ID, adId)
        }
        return intent
    }
}
