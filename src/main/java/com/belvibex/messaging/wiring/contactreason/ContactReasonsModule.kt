/*
 * Binds the contact reasons repository interface to its implementation, which Dagger must be able
 * to construct itself.
 */
package com.belvibex.messaging.wiring.contactreason

import com.belvibex.messaging.contactreason.ContactReasonsRepository
import com.belvibex.messaging.impl.contactreason.ContactReasonsRepositoryImpl
import dagger.Binds
import dagger.Module

@Module
interface ContactReasonsModule {
    @Binds
    fun bindContactReasonsRepository(impl: ContactReasonsRepositoryImpl): ContactReasonsRepository
}
