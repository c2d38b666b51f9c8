/*
 * Runtime-retained qualifier separating this injected binding from others of its type.
 */
package com.belvibex.messaging.ui.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class MainDispatcher
