/*
 * Captures a page number and form step, then hands both to the presenter's loadFormStepObj when
 * run.
 */
package com.belviria.presentation.view.post

import com.belviria.presentation.view.form.FormStep

internal class LoadFormStepTask(private val presenter: PostPresenter<*>, private val pageNr: Int, private val result: FormStep) {

    fun run() {
        presenter.loadFormStepObj(
            pageNr,
            result
        )
    }
}
