package com.belvibex.messaging.wiring

import javax.inject.Scope

/**
 * One instance per MessagingComponent.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class MessagingScope
