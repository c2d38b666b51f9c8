/*
 * Supplies the buyer-profile database and its survey-vote DAO to the Dagger graph, each cached per
 * MessagingScope.
 */
package com.belvibex.messaging.wiring.profile.buyer

import android.content.Context
import com.belvibex.infrastructure.db.messaging.buyerprofile.BuyerProfileDatabase
import com.belvibex.infrastructure.db.messaging.buyerprofile.survey.BuyerProfileSurveyVoteDao
import com.belvibex.messaging.wiring.MessagingScope
import dagger.Module
import dagger.Provides

@Module
class BuyersProfileDbModule {

    @MessagingScope
    @Provides
    fun provideBuyerProfileDatabase(context: Context): BuyerProfileDatabase = BuyerProfileDatabase.getInstance(context)

    /**
     * The DAO comes from the provided database, so both share the same database instance within
     * the scope.
     */
    @MessagingScope
    @Provides
    fun provideBuyerProfileSurveyVoteDao(
        db: BuyerProfileDatabase
    ): BuyerProfileSurveyVoteDao = db.surveyVoteDao()
}
