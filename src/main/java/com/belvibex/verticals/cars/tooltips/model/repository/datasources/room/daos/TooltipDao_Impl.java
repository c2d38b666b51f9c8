/*
 * Implements TooltipDao on a Room database for two tables: tooltips_ads (id, last_seen_timestamp)
 * and tooltips_searches (searchId, category, make, model). The constructor prepares insert
 * adapters, which bind entity fields to positional placeholders, and shared DELETE statements.
 * Inserts and deletes each run in their own transaction. Lookups by id return a lazy Maybe, while
 * counts run at once on the calling thread. Every method works on the one RoomDatabase passed in,
 * and the synchronous ones first assert that no suspending transaction is open.
 */
package com.belvibex.verticals.cars.tooltips.model.repository.datasources.room.daos;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belvibex.verticals.cars.tooltips.model.repository.datasources.room.entities.TooltipAd;
import com.belvibex.verticals.cars.tooltips.model.repository.datasources.room.entities.TooltipSearch;

import io.reactivex.Maybe;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class TooltipDao_Impl implements TooltipDao {

    /**
     * All statements, queries and transactions in this DAO go through this database.
     */
    private final RoomDatabase __db;

    /**
     * Insert adapters bind one entity per statement. Their SQL uses INSERT OR REPLACE, so a row
     * that conflicts on a unique key is replaced rather than causing a failure.
     */
    private final EntityInsertionAdapter<TooltipAd> __insertionAdapterOfTooltipAd;

    private final EntityInsertionAdapter<TooltipSearch> __insertionAdapterOfTooltipSearch;

    /**
     * Shared statements compile their SQL once and are reused. Each use must acquire a statement
     * and release it afterwards.
     */
    private final SharedSQLiteStatement __preparedStmtOfDropTableTooltipsAds;

    private final SharedSQLiteStatement __preparedStmtOfDropTableTooltipsSearches;

    public TooltipDao_Impl(@NonNull RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfTooltipAd = new EntityInsertionAdapter<TooltipAd>(database) {

            @Override
            public void bind(@NonNull SupportSQLiteStatement statement,
                             @NonNull TooltipAd entity) {
                // bindString is only given non-null values. A null id goes through bindNull and is
                // stored as SQL NULL.
                if (entity.getAdId() == (null)) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getAdId());
                }
                statement.bindLong(2, entity.getLastSeenTimestamp());
            }

            @Override
            @NonNull
            public String createQuery() {
                // Placeholder order must match the bind indexes above: 1 is id and 2 is
                // last_seen_timestamp.
                return "INSERT OR REPLACE INTO `tooltips_ads` (`id`,`last_seen_timestamp`) VALUES (?,?)";
            }
        };
        this.__insertionAdapterOfTooltipSearch = new EntityInsertionAdapter<TooltipSearch>(database) {

            @Override
            public void bind(@NonNull SupportSQLiteStatement statement,
                             @NonNull TooltipSearch entity) {
                // All four columns follow the same pattern at indexes 1 to 4, in the column order
                // of the query below: null is bound as NULL, anything else as the string.
                if (entity.getSearchId() == (null)) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getSearchId());
                }
                if (entity.getCategory() == (null)) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getCategory());
                }
                if (entity.getMake() == (null)) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getMake());
                }
                if (entity.getModel() == (null)) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getModel());
                }
            }

            @Override
            @NonNull
            public String createQuery() {
                return "INSERT OR REPLACE INTO `tooltips_searches` (`searchId`,`category`,`make`,`model`) VALUES (?,?,?,?)";
            }
        };
        this.__preparedStmtOfDropTableTooltipsAds = new SharedSQLiteStatement(database) {

            @Override
            @NonNull
            public String createQuery() {
                // Removes all rows. The table itself stays in place.
                final String _query = "DELETE FROM tooltips_ads";
                return _query;
            }
        };
        this.__preparedStmtOfDropTableTooltipsSearches =
                new SharedSQLiteStatement(database) {

                    @Override
                    @NonNull
                    public String createQuery() {
                        final String _query = "DELETE FROM tooltips_searches";
                        return _query;
                    }
                };
    }

    @Override
    public long insertAd(final TooltipAd tooltipAd) {
        // The insert and its returned id are committed together. If insertAndReturnId throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the insert back.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The result is the SQLite row id that the adapter reports for the inserted or
            // replacing row.
            final long _result = __insertionAdapterOfTooltipAd.insertAndReturnId(tooltipAd);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public long insertSearch(final TooltipSearch tooltipSearch) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final long _result = __insertionAdapterOfTooltipSearch.insertAndReturnId(tooltipSearch);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void dropTableTooltipsAds() {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired outside the transaction and released in the outer finally.
        // This returns it to the shared pool even if the delete or the transaction fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDropTableTooltipsAds.acquire();
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDropTableTooltipsAds.release(_stmt);
        }
    }

    @Override
    public void dropTableTooltipsSearches() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDropTableTooltipsSearches.acquire();
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDropTableTooltipsSearches.release(_stmt);
        }
    }

    @Override
    public Maybe<TooltipAd> getAd(String adId) {
        // The argument is bound now, but the query runs only when the Maybe is subscribed. The
        // statement is released in finalize, when the callable is garbage-collected, not when the
        // query finishes.
        final String _sql = "SELECT * from tooltips_ads WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (adId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, adId);
        }
        return Maybe.fromCallable(new Callable<TooltipAd>() {

            @Override
            @Nullable
            public TooltipAd call() throws Exception {
                // Runs on whichever thread subscribes. When no row matches, the callable returns
                // null, and Maybe.fromCallable turns that into completion without a value.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Columns are found by name, so the column order of SELECT * does not matter.
                    // A missing column throws.
                    final int _cursorIndexOfAdId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfLastSeenTimestamp =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "last_seen_timestamp");
                    final TooltipAd _result;
                    // Only the first row is read; any further matching rows are ignored.
                    if (_cursor.moveToFirst()) {
                        final String _tmpAdId;
                        if (_cursor.isNull(_cursorIndexOfAdId)) {
                            _tmpAdId = null;
                        } else {
                            _tmpAdId = _cursor.getString(_cursorIndexOfAdId);
                        }
                        final long _tmpLastSeenTimestamp;
                        _tmpLastSeenTimestamp = _cursor.getLong(_cursorIndexOfLastSeenTimestamp);
                        _result = new TooltipAd(_tmpAdId,_tmpLastSeenTimestamp);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Maybe<TooltipSearch> getSearch(String searchId) {
        // Follows the same lazy pattern as getAd, keyed by searchId and mapping four nullable
        // string columns.
        final String _sql = "SELECT * from tooltips_searches WHERE searchId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (searchId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, searchId);
        }
        return Maybe.fromCallable(new Callable<TooltipSearch>() {

            @Override
            @Nullable
            public TooltipSearch call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfSearchId = CursorUtil.getColumnIndexOrThrow(_cursor, "searchId");
                    final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                    final int _cursorIndexOfMake = CursorUtil.getColumnIndexOrThrow(_cursor, "make");
                    final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
                    final TooltipSearch _result;
                    // Each column is null-checked separately, so any of the four fields of the
                    // TooltipSearch may come back null.
                    if (_cursor.moveToFirst()) {
                        final String _tmpSearchId;
                        if (_cursor.isNull(_cursorIndexOfSearchId)) {
                            _tmpSearchId = null;
                        } else {
                            _tmpSearchId = _cursor.getString(_cursorIndexOfSearchId);
                        }
                        final String _tmpCategory;
                        if (_cursor.isNull(_cursorIndexOfCategory)) {
                            _tmpCategory = null;
                        } else {
                            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                        }
                        final String _tmpMake;
                        if (_cursor.isNull(_cursorIndexOfMake)) {
                            _tmpMake = null;
                        } else {
                            _tmpMake = _cursor.getString(_cursorIndexOfMake);
                        }
                        final String _tmpModel;
                        if (_cursor.isNull(_cursorIndexOfModel)) {
                            _tmpModel = null;
                        } else {
                            _tmpModel = _cursor.getString(_cursorIndexOfModel);
                        }
                        _result = new TooltipSearch(_tmpSearchId,_tmpCategory,_tmpMake,_tmpModel);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public int getNumberOfAds() {
        // Runs synchronously on the calling thread, unlike the Maybe lookups above.
        final String _sql = "SELECT COUNT(id) FROM tooltips_ads";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final Integer _result;
            // An aggregate query like COUNT returns one row, so the 0 fallback only covers a
            // cursor that comes back with no rows.
            if (_cursor.moveToFirst()) {
                // COUNT(id) skips rows whose id is NULL. For example, three rows with one NULL id
                // give 2.
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            // Unlike in the Maybe queries, the statement is released here, right after the cursor
            // closes.
            _statement.release();
        }
    }

    @Override
    public int getNumberOfSearches() {
        // Counts only rows with a non-NULL searchId, with the same fallback and release order as
        // getNumberOfAds.
        final String _sql = "SELECT COUNT(searchId) FROM tooltips_searches";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final Integer _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
