/*
 * Inline helper that runs the given block once, directly in the caller.
 */
package com.prinevan

internal inline fun handleExceptionOnMainScope(handleException: kotlin.Function0<kotlin.Unit>) {
  handleException()
}
