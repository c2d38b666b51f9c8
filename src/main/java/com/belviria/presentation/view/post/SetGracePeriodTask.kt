/*
 * When run, re-enables every presenter widget whose id was passed in.
 */
package com.belviria.presentation.view.post

internal class SetGracePeriodTask(private val presenter: PostPresenter<*>, private vararg val ids: String) {

    fun run(){
        presenter.setWidgetEnable(true, *ids)
    }
}
