package com.common.coroutines

import javax.inject.Qualifier

/**
 * Marks the CoroutineDispatcher for CPU work off the main thread (Dispatchers.Default).
 */
@Qualifier
annotation class DefaultDispatcher
