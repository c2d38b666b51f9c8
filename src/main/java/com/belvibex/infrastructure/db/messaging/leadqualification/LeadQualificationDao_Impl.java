/*
 * Implements the lead qualification DAO on a RoomDatabase. insert binds an entry into a prepared
 * INSERT OR REPLACE inside a transaction. get binds conversationId and userId into a pooled query,
 * reads at most one row and maps it to a LeadQualificationDbEntry. Both methods block the calling
 * thread and first assert that they are not inside a suspending transaction.
 */
package com.belvibex.infrastructure.db.messaging.leadqualification;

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
 * Room-backed access to the lead_qualification_entry table. Parameter indexes are 1-based and
 * follow the placeholder order in each SQL string.
 */
public final class LeadQualificationDao_Impl implements LeadQualificationDao {

    private final RoomDatabase __db;

    /**
     * Holds the insert SQL and the entry binding; it is built once per DAO and reused by every
     * insert.
     */
    private final EntityInsertionAdapter<LeadQualificationDbEntry> __insertionAdapterOfLeadQualificationDbEntry;

    public LeadQualificationDao_Impl(@NonNull RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfLeadQualificationDbEntry = new EntityInsertionAdapter<LeadQualificationDbEntry>(database) {

            @Override
            public void bind(@NonNull SupportSQLiteStatement statement,
                             @NonNull LeadQualificationDbEntry entity) {
                // The binding order follows the column list in createQuery: id, userId,
                // conversationId, qualification.
                statement.bindLong(1, entity.getId());
                statement.bindString(2, entity.getUserId());
                statement.bindString(3, entity.getConversationId());
                statement.bindString(4, entity.getQualification());
            }

            @Override
            @NonNull
            public String createQuery() {
                // An id of 0 becomes NULL through nullif, so a new key is assigned and the entry
                // is appended. A non-zero id that already exists makes OR REPLACE delete the old
                // row and write this one in its place.
                return "INSERT OR REPLACE INTO `lead_qualification_entry` (`id`,`userId`,`conversationId`,`qualification`) VALUES (nullif(?, 0),?,?,?)";
            }
        };
    }

    @Override
    public void insert(final LeadQualificationDbEntry entry) {
        // Room throws here if called inside a suspending transaction, where this blocking call is
        // not allowed.
        __db.assertNotSuspendingTransaction();
        // Commits only when setTransactionSuccessful runs; an exception from insert skips it, and
        // endTransaction in finally rolls back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfLeadQualificationDbEntry.insert(entry);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public LeadQualificationDbEntry get(final String conversationId, final String userId) {
        final String _sql = "SELECT * FROM lead_qualification_entry WHERE conversationId = ? AND userId = ? ORDER BY id DESC LIMIT 1";
        // Takes a pooled statement for two arguments, which release below returns to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // conversationId fills the first placeholder and userId the second, the order of the WHERE
        // clause and of the method parameters.
        _statement.bindString(_argIndex, conversationId);
        _argIndex = 2;
        _statement.bindString(_argIndex, userId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are resolved by name, so a missing column throws here rather than reading
            // the wrong value.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
            final int _cursorIndexOfQualification = CursorUtil.getColumnIndexOrThrow(_cursor, "qualification");
            final LeadQualificationDbEntry _result;
            // At most one row exists because of LIMIT 1; with none, moveToFirst is false and the
            // result is null.
            if (_cursor.moveToFirst()) {
                _result = new LeadQualificationDbEntry(
                        _cursor.getLong(_cursorIndexOfId),
                        _cursor.getString(_cursorIndexOfUserId),
                        _cursor.getString(_cursorIndexOfConversationId),
                        _cursor.getString(_cursorIndexOfQualification));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // These run even if mapping throws: the cursor is closed and the statement goes back
            // to the pool.
            _cursor.close();
            _statement.release();
        }
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // No type converters are needed for this entity, so the list is empty.
        return Collections.emptyList();
    }
}
