package com.dispatchers

import javax.inject.Qualifier

/**
 * Marks the CoroutineDispatcher for blocking I/O work (Dispatchers.IO).
 */
@Qualifier
annotation class IoDispatcher
