/*
 * Suspends until the flow emits a non-loading result; Flow.first throws if the flow ends before
 * one arrives.
 */
@file:JvmName("DataResultKt")

package com.belvibex.messaging.utils.udf

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

suspend fun <T> Flow<DataResult<T>>.getFirstResult(): DataResult<T> =
    this.first { it !is DataResult.Loading }
