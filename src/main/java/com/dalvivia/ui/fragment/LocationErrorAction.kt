/*
 * Invoking it sends the error state's action data with the fragment argument to the view model;
 * null data does nothing.
 */
package com.dalvivia.ui.fragment

internal class LocationErrorAction(
    private val state: LocationContract.State.LocationError,
    private val fragment: LocationFragment
) :
    () -> Unit {
    override fun invoke() {
        state.data.dataModel?.let { actionData ->
            fragment.viewModel.invokeAction(actionData, fragment.arg)
        }
    }
}
