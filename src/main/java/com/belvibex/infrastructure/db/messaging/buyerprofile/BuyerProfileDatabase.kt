/*
 * Room database holding the buyer-profile survey vote table, shared as one process-wide instance
 * that getInstance builds lazily on first call. Callers obtain the DAO from that instance; a
 * version change with no migration makes Room drop and recreate the tables, losing stored votes.
 */
package com.belvibex.infrastructure.db.messaging.buyerprofile

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.belvibex.infrastructure.db.messaging.buyerprofile.survey.BuyerProfileSurveyVote
import com.belvibex.infrastructure.db.messaging.buyerprofile.survey.BuyerProfileSurveyVoteDao

@Database(
    entities = [BuyerProfileSurveyVote::class],
    version = 1,
    exportSchema = true,
)
abstract class BuyerProfileDatabase : RoomDatabase() {

    abstract fun surveyVoteDao(): BuyerProfileSurveyVoteDao

    companion object {
        @Volatile
        private var INSTANCE: BuyerProfileDatabase? = null

        private fun buildDatabase(context: Context): BuyerProfileDatabase =
            Room.databaseBuilder(
                context.applicationContext,
                BuyerProfileDatabase::class.java,
                "buyer_profile.db",
            ).fallbackToDestructiveMigration().build()

        fun getInstance(context: Context): BuyerProfileDatabase =
            INSTANCE ?: synchronized(this) {
                // The second null check under the lock stops two threads that both saw null from
                // each building a database.
                INSTANCE ?: buildDatabase(context).also { INSTANCE = it }
            }
    }
}
