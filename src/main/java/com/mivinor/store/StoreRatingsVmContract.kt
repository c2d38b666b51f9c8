package com.mivinor.store

/**
 * What the store-rating screens may ask of their view model: every user step comes in as an Action.
 */
interface StoreRatingsVmContract {
    fun invokeAction(action: Action)
}
