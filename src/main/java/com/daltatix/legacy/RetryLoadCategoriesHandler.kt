/*
 * On retry, rebuilds the homepage tabs from the fragment's stored scope and inflater.
 */
package com.daltatix.legacy

class RetryLoadCategoriesHandler(private val fragment: HomepageFragment) : () -> Unit {
    override fun invoke() {
        fragment.initializeTabs(fragment.scope, fragment.inflater)
    }
}
