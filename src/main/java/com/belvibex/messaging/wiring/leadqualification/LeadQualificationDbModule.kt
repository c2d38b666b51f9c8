/*
 * Dagger module that supplies the lead-qualification database and its DAO, each held once per
 * MessagingScope component. The DAO method depends on the database binding, so Dagger builds the
 * database first and reads the DAO from it.
 */
package com.belvibex.messaging.wiring.leadqualification

import android.content.Context
import com.belvibex.infrastructure.db.messaging.leadqualification.LeadQualificationDao
import com.belvibex.infrastructure.db.messaging.leadqualification.LeadQualificationDatabase
import com.belvibex.messaging.wiring.MessagingScope
import dagger.Module
import dagger.Provides

@Module
class LeadQualificationDbModule {

    @MessagingScope
    @Provides
    fun provideLeadQualificationDatabase(context: Context): LeadQualificationDatabase =
        LeadQualificationDatabase.getInstance(context)

    @MessagingScope
    @Provides
    fun provideBuyerProfileSurveyVoteDao(db: LeadQualificationDatabase): LeadQualificationDao =
        db.leadQualificationDao()
}
