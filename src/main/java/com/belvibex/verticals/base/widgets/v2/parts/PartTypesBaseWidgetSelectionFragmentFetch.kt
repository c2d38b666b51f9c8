/*
 * Declares a suspend fetch extension on CoroutineScope whose body does nothing.
 */
package com.belvibex.verticals.base.widgets.v2.parts

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.fetch() {}
