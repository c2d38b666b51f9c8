/*
 * A () -> Unit object that does nothing, for a collapse callback with no work.
 */
package com.auth.presentation

private object EmptyCollapseAction : () -> Unit { override fun invoke() {} }
