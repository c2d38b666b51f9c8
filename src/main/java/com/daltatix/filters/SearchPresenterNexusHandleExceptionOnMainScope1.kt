/*
 * Calls the stored no-argument handler each time it is invoked from a coroutine.
 */
package com.daltatix.filters

import kotlinx.coroutines.CoroutineScope

class SearchPresenterNexusHandleExceptionOnMainScope1(private val handleException: () -> Unit) {
  suspend operator fun invoke(scope: CoroutineScope) {
    handleException()
  }
}
