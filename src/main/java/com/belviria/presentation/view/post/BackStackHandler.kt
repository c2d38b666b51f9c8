/*
 * Handles back presses. A SectionFragment on top is popped from the activity. Otherwise one child
 * page of the first step is popped, and the step is reset to page 1.
 */
package com.belviria.presentation.view.post

import androidx.fragment.app.Fragment
import com.belvibex.verticals.base.activities.SinglePaneActivity
import com.belviria.presentation.view.form.SectionFragment

// Returns true when the back press was consumed by popping a back stack.
internal class BackStackHandler(
    private val activity: SinglePaneActivity<*>,
    private val step: AbsPostingFirstStep<*, *>
) : () -> Boolean {
    override fun invoke(): Boolean {
        // Needs at least one fragment attached, because last() throws on an empty list.
        return if (activity.supportFragmentManager.fragments.last() is SectionFragment) {
            activity.supportFragmentManager.popBackStack()
            true
        } else {
            val count = step.childFragmentManager.backStackEntryCount
            if (count > 0) {
                // Going back returns to page 1, so the primary button shows "next" again.
                step.currentPage = 1
                step.viewBinding.bottomSheet.setPrimaryButtonText(pl.otomoto.R.string.onboarding_button_next)
                step.childFragmentManager.popBackStack()
            }
            count > 0
        }
    }
}
