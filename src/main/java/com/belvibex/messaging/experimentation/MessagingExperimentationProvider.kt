/*
 * Declares a provider whose get returns the current MessagingExperimentation.
 */
package com.belvibex.messaging.experimentation

interface MessagingExperimentationProvider {
    fun get(): MessagingExperimentation
}
