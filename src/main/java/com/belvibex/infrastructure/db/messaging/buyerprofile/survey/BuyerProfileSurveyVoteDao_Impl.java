/*
 * Implements the vote DAO on a RoomDatabase. insert binds an entity into a prepared INSERT inside
 * a transaction. getVote binds the two keys into a pooled query, reads at most one row through a
 * cursor and maps it to a BuyerProfileSurveyVote. Both methods block the calling thread and first
 * assert that they are not running inside a suspending transaction.
 */
package com.belvibex.infrastructure.db.messaging.buyerprofile.survey;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

/**
 * Room-backed access to the buyer_profile_survey_vote table. Parameter indexes are 1-based and
 * follow the placeholder order in each SQL string.
 */
public final class BuyerProfileSurveyVoteDao_Impl implements BuyerProfileSurveyVoteDao {

    private final RoomDatabase __db;

    /**
     * Holds the insert SQL and the entity binding; it is created once per DAO and reused for every
     * insert.
     */
    private final EntityInsertionAdapter<BuyerProfileSurveyVote> __insertionAdapterOfBuyerProfileSurveyVote;

    public BuyerProfileSurveyVoteDao_Impl(@NonNull RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfBuyerProfileSurveyVote = new EntityInsertionAdapter<BuyerProfileSurveyVote>(database) {

            @Override
            public void bind(@NonNull SupportSQLiteStatement statement,
                             @NonNull BuyerProfileSurveyVote entity) {
                // The binding order matches the column list in createQuery: id, userId,
                // conversationId, vote.
                statement.bindLong(1, entity.getId());
                statement.bindString(2, entity.getUserId());
                statement.bindString(3, entity.getConversationId());
                statement.bindString(4, entity.getVote());
            }

            @Override
            @NonNull
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so the database assigns the key. A
                // non-zero id is used as given, and under OR ABORT an id that already exists
                // aborts the statement with a constraint error.
                return "INSERT OR ABORT INTO `buyer_profile_survey_vote` (`id`,`userId`,`conversationId`,`vote`) VALUES (nullif(?, 0),?,?,?)";
            }
        };
    }

    @Override
    public void insert(final BuyerProfileSurveyVote vote) {
        // Room throws here if the thread is inside a suspending transaction, where this blocking
        // call must not run.
        __db.assertNotSuspendingTransaction();
        // The change commits only if setTransactionSuccessful is reached; if insert throws,
        // endTransaction in finally rolls it back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfBuyerProfileSurveyVote.insert(vote);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public BuyerProfileSurveyVote getVote(final String userId, final String conversationId) {
        final String _sql = "SELECT * FROM buyer_profile_survey_vote WHERE userId = ? AND conversationId = ? ORDER BY id DESC LIMIT 1";
        // Acquires a pooled statement sized for two arguments, which goes back to the pool through
        // release below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // userId fills the first placeholder and conversationId the second, matching the order of
        // the WHERE clause.
        _statement.bindString(_argIndex, userId);
        _argIndex = 2;
        _statement.bindString(_argIndex, conversationId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are looked up by name, so a missing column throws here instead of reading
            // the wrong field.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
            final int _cursorIndexOfVote = CursorUtil.getColumnIndexOrThrow(_cursor, "vote");
            final BuyerProfileSurveyVote _result;
            // LIMIT 1 leaves at most one row; when there is none, moveToFirst is false and null is
            // returned.
            if (_cursor.moveToFirst()) {
                _result = new BuyerProfileSurveyVote(
                        _cursor.getLong(_cursorIndexOfId),
                        _cursor.getString(_cursorIndexOfUserId),
                        _cursor.getString(_cursorIndexOfConversationId),
                        _cursor.getString(_cursorIndexOfVote));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Both steps run even when mapping throws: the cursor is closed and the statement is
            // returned to the pool.
            _cursor.close();
            _statement.release();
        }
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // The entity needs no type converters, so the list is empty.
        return Collections.emptyList();
    }
}
