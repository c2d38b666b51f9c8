/*
 * Stores a list of values and, when run, publishes it through the presenter's modelValues.
 */
package com.belviria.presentation.view.post

internal class LoadTaxonomyValuesTask(private val presenter: PostPresenter<*>,
                                      private val values: List<Values>) {

    fun run(){
        presenter.modelValues.value = values
    }
}
