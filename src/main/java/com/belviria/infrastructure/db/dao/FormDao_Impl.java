/*
 * Implements FormDao on Room. Each of the three tables (parameters, currencies, value lists) has
 * an insertion adapter that binds an entity's fields into a prepared INSERT, and a shared DELETE
 * statement. Every method runs its one statement in its own transaction, so a delete followed by
 * an insert of the same table commits as two separate steps. Value rows keep their string map as
 * one text column through RoomConverters.
 */
package com.belviria.infrastructure.db.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.belviria.infrastructure.db.CurrencyEntity;
import com.belviria.infrastructure.db.ParameterEntity;
import com.belviria.infrastructure.db.RoomConverters;
import com.belviria.infrastructure.db.ValueEntity;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FormDao_Impl implements FormDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ParameterEntity> __insertionAdapterOfParameterEntity;

  private final EntityInsertionAdapter<CurrencyEntity> __insertionAdapterOfCurrencyEntity;

  private final EntityInsertionAdapter<ValueEntity> __insertionAdapterOfValueEntity;

  // Used only by the value adapter's bind, to store an entity's map as the text of the `values`
  // column.
  private final RoomConverters __roomConverters = new RoomConverters();

  private final SharedSQLiteStatement __preparedStmtOfDeleteParameters;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCurrencies;

  private final SharedSQLiteStatement __preparedStmtOfDeleteValues;

  public FormDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // A duplicate id replaces the stored row, so inserting the same parameters again overwrites
    // them instead of failing.
    this.__insertionAdapterOfParameterEntity = new EntityInsertionAdapter<ParameterEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `parameter` (`id`,`category`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ParameterEntity entity) {
        statement.bindString(1, entity.getId());
        statement.bindLong(2, entity.getCategory());
      }
    };
    this.__insertionAdapterOfCurrencyEntity = new EntityInsertionAdapter<CurrencyEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `currencies` (`code`,`symbol`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CurrencyEntity entity) {
        statement.bindString(1, entity.getCode());
        statement.bindString(2, entity.getSymbol());
      }
    };
    this.__insertionAdapterOfValueEntity = new EntityInsertionAdapter<ValueEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Unlike the other two tables, a conflicting row aborts the statement; insertValues then
        // never reaches setTransactionSuccessful, so none of the batch is kept. nullif inserts an
        // id of 0 as NULL: id 0 → NULL, id 12 → 12.
        return "INSERT OR ABORT INTO `value` (`id`,`name`,`category`,`values`,`parent`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ValueEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getName());
        statement.bindLong(3, entity.getCategory());
        // ValuesDao_Impl reads this text back into a map with toStringMap.
        final String _tmp = __roomConverters.fromStringMap(entity.getValues());
        statement.bindString(4, _tmp);
        statement.bindString(5, entity.getParent());
      }
    };
    // Shared statements are compiled once and reused across calls through acquire and release.
    this.__preparedStmtOfDeleteParameters = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM `parameter`";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCurrencies = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM `currencies`";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteValues = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM `value`";
        return _query;
      }
    };
  }

  @Override
  public void insertParameters(final List<ParameterEntity> parameters) {
    // Room's check that this blocking call is not made inside a suspending transaction, which it
    // cannot join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction: if any row throws, endTransaction runs without
      // setTransactionSuccessful and every row of the call is rolled back.
      __insertionAdapterOfParameterEntity.insert(parameters);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteParameters() {
    __db.assertNotSuspendingTransaction();
    // The outer finally returns the shared statement even when the delete or the commit throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteParameters.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteParameters.release(_stmt);
    }
  }

  @Override
  public void insertCurrencies(final List<CurrencyEntity> currencies) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCurrencyEntity.insert(currencies);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCurrencies() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCurrencies.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteCurrencies.release(_stmt);
    }
  }

  @Override
  public void insertValues(final List<ValueEntity> values) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfValueEntity.insert(values);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteValues() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteValues.acquire();
    try {
      __db.beginTransaction();
      try {
        // Removes every row of the table; on an empty table it succeeds and changes nothing.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteValues.release(_stmt);
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No converter has to be supplied from outside; RoomConverters is created directly in a field.
    return Collections.emptyList();
  }
}
