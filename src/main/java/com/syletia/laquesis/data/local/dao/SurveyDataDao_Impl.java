/*
 * Runs the survey_data queries on a RoomDatabase: one adapter binds a SurveyLocalEntity into an
 * insert-or-replace row, another binds only its id into a delete, and readEntities turns result
 * rows back into entities for both fetch methods. Pages and triggers lists are stored as strings
 * through their type converters, while the config object is spread over two integer columns.
 * Writes run in their own transaction; reads acquire a pooled statement and release it together
 * with the cursor.
 */
package com.syletia.laquesis.data.local.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syletia.laquesis.data.local.entities.ConfigLocalEntity;
import com.syletia.laquesis.data.local.entities.PagesLocalEntity;
import com.syletia.laquesis.data.local.entities.SurveyLocalEntity;
import com.syletia.laquesis.data.local.entities.TriggersLocalEntity;
import com.syletia.laquesis.data.local.mappers.PagesTypeConverter;
import com.syletia.laquesis.data.local.mappers.TriggersTypeConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class SurveyDataDao_Impl implements SurveyDataDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SurveyLocalEntity> __insertionAdapterOfSurveyLocalEntity;

  private final EntityDeletionOrUpdateAdapter<SurveyLocalEntity> __deletionAdapterOfSurveyLocalEntity;

  public SurveyDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The column order in the SQL fixes the bind positions: pages 1, id 2, triggers 3, and the two
    // config values 4 and 5.
    this.__insertionAdapterOfSurveyLocalEntity = new EntityInsertionAdapter<SurveyLocalEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `survey_data` (`pages`,`id`,`triggers`,`nextSurveyAllowedInSec`,`delayRenderInSec`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SurveyLocalEntity value) {
        final String _tmp;
        _tmp = PagesTypeConverter.listToString(value.getPages());
        // A converter result or id may be null, and each nullable value is bound with bindNull
        // rather than bindString.
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        final String _tmp_1;
        _tmp_1 = TriggersTypeConverter.listToString(value.getTriggers());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        // With no config both its columns are stored as NULL; readEntities uses exactly that pair
        // of NULLs to give back a null config.
        final ConfigLocalEntity _tmpConfig = value.getConfig();
        if(_tmpConfig != null) {
          stmt.bindLong(4, _tmpConfig.getNextSurveyAllowedInSec());
          stmt.bindLong(5, _tmpConfig.getDelayRenderInSec());
        } else {
          stmt.bindNull(4);
          stmt.bindNull(5);
        }
      }
    };
    // Deletes by id alone; the other fields of the given entity are not read, and an id that
    // matches no row deletes nothing.
    this.__deletionAdapterOfSurveyLocalEntity = new EntityDeletionOrUpdateAdapter<SurveyLocalEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `survey_data` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SurveyLocalEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
  }

  @Override
  public void insertSurveyData(final SurveyLocalEntity surveyData) {
    // The insert commits only if it returns normally; on an exception setTransactionSuccessful is
    // skipped and endTransaction rolls the write back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSurveyLocalEntity.insert(surveyData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSurveyDataFor(final SurveyLocalEntity surveyData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of deleted rows from handle is dropped, since this method returns nothing.
      __deletionAdapterOfSurveyLocalEntity.handle(surveyData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public SurveyLocalEntity fetchSurveyData(final String surveyId) {
    final String _sql = "SELECT * FROM survey_data WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and because id = NULL is never true in SQL, the query then finds no
    // row and the method returns null.
    if (surveyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, surveyId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<SurveyLocalEntity> _result = readEntities(_cursor);
      // Only the first row is taken; with no matching row the result is null rather than an
      // exception.
      return _result.isEmpty() ? null : _result.get(0);
    } finally {
      // Both run in finally, so the cursor is closed and the statement goes back to its pool even
      // when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SurveyLocalEntity> fetchSurveyDataList() {
    final String _sql = "SELECT * FROM survey_data";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return readEntities(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Shared by both fetch methods. Columns are found by name, so SELECT * may return them in any
   * order, and a missing column throws instead of reading the wrong one.
   */
  private List<SurveyLocalEntity> readEntities(final Cursor _cursor) {
    final int _cursorIndexOfPages = CursorUtil.getColumnIndexOrThrow(_cursor, "pages");
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfTriggers = CursorUtil.getColumnIndexOrThrow(_cursor, "triggers");
    final int _cursorIndexOfNextSurveyAllowedInSec = CursorUtil.getColumnIndexOrThrow(_cursor, "nextSurveyAllowedInSec");
    final int _cursorIndexOfDelayRenderInSec = CursorUtil.getColumnIndexOrThrow(_cursor, "delayRenderInSec");
    // Sized to the row count so adding the rows never has to grow the list.
    final List<SurveyLocalEntity> _result = new ArrayList<SurveyLocalEntity>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      final SurveyLocalEntity _item;
      final List<PagesLocalEntity> _tmpPages;
      final String _tmp;
      if (_cursor.isNull(_cursorIndexOfPages)) {
        _tmp = null;
      } else {
        _tmp = _cursor.getString(_cursorIndexOfPages);
      }
      _tmpPages = PagesTypeConverter.stringToList(_tmp);
      final String _tmpId;
      if (_cursor.isNull(_cursorIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = _cursor.getString(_cursorIndexOfId);
      }
      final List<TriggersLocalEntity> _tmpTriggers;
      final String _tmp_1;
      if (_cursor.isNull(_cursorIndexOfTriggers)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = _cursor.getString(_cursorIndexOfTriggers);
      }
      _tmpTriggers = TriggersTypeConverter.stringToList(_tmp_1);
      final ConfigLocalEntity _tmpConfig;
      // The config is rebuilt when at least one of its two columns holds a value, and is null only
      // when both are NULL. Example: a row stored with config (3600, 5) reads back as
      // ConfigLocalEntity(3600, 5), and a row stored with no config reads back with a null config.
      if (!(_cursor.isNull(_cursorIndexOfNextSurveyAllowedInSec) && _cursor.isNull(_cursorIndexOfDelayRenderInSec))) {
        final int _tmpNextSurveyAllowedInSec;
        _tmpNextSurveyAllowedInSec = _cursor.getInt(_cursorIndexOfNextSurveyAllowedInSec);
        final int _tmpDelayRenderInSec;
        _tmpDelayRenderInSec = _cursor.getInt(_cursorIndexOfDelayRenderInSec);
        _tmpConfig = new ConfigLocalEntity(_tmpNextSurveyAllowedInSec,_tmpDelayRenderInSec);
      } else {
        _tmpConfig = null;
      }
      _item = new SurveyLocalEntity(_tmpPages,_tmpId,_tmpTriggers,_tmpConfig);
      _result.add(_item);
    }
    return _result;
  }

  /**
   * The converters here are called as static methods, so none has to be supplied to the database.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
