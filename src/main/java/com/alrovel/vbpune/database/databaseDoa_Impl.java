/*
 * Implements the license and reminder DAO on top of a RoomDatabase. The constructor prepares
 * adapters that bind entity fields to positional SQL parameters, plus reusable statements for the
 * fixed queries. Every write method wraps its work in a transaction on the shared database. The
 * two read methods return LiveData backed by ComputableLiveData, which reruns its query whenever
 * the invalidation tracker reports a change to its table.
 */
package com.alrovel.vbpune.database;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker.Observer;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;
import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public class databaseDoa_Impl implements databaseDoa {
  /**
   * Every statement and query here goes through this database, which also owns the transaction and
   * the invalidation tracker.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOflicenseGetSet;

  private final EntityInsertionAdapter __insertionAdapterOfreminderGetSet;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOflicenseGetSet;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLicenseDetail;

  public databaseDoa_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binding 0 as the id makes nullif pass NULL, so SQLite assigns the next AUTOINCREMENT id; any
    // other id is inserted as given. OR ABORT makes a duplicate id fail the statement with an
    // exception.
    this.__insertionAdapterOflicenseGetSet = new EntityInsertionAdapter<licenseGetSet>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `license`(`licenseId`,`licenseName`,`licenseDetail`,`licenseValidFrom`,`licenseValidTo`,`licenseReminderDate`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, licenseGetSet value) {
        // Parameter positions follow the column order in the INSERT text: 1 is the id, 2 to 6 are
        // the text columns. Null strings go through bindNull because bindString rejects null.
        stmt.bindLong(1, value.getLicenseId());
        if (value.getLicenseName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLicenseName());
        }
        if (value.getLicenseDetail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLicenseDetail());
        }
        if (value.getLicenseValidFrom() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLicenseValidFrom());
        }
        if (value.getLicenseValidTo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLicenseValidTo());
        }
        if (value.getLicenseReminderDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLicenseReminderDate());
        }
      }
    };
    this.__insertionAdapterOfreminderGetSet = new EntityInsertionAdapter<reminderGetSet>(__db) {
      @Override
      public String createQuery() {
        // Same id rule as for licenses: a reminder with id 0 receives a new id.
        return "INSERT OR ABORT INTO `reminder`(`reminderId`,`reminderName`,`reminderMessage`,`reminderDateTime`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, reminderGetSet value) {
        stmt.bindLong(1, value.getReminderId());
        if (value.getReminderName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getReminderName());
        }
        if (value.getReminderMessage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getReminderMessage());
        }
        if (value.getReminderDateTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getReminderDateTime());
        }
      }
    };
    this.__updateAdapterOflicenseGetSet = new EntityDeletionOrUpdateAdapter<licenseGetSet>(__db) {
      @Override
      public String createQuery() {
        // The id is bound twice, at position 1 for SET and position 7 for WHERE. The row whose id
        // equals the entity's id is overwritten in full, and no matching row means nothing
        // changes.
        return "UPDATE OR ABORT `license` SET `licenseId` = ?,`licenseName` = ?,`licenseDetail` = ?,`licenseValidFrom` = ?,`licenseValidTo` = ?,`licenseReminderDate` = ? WHERE `licenseId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, licenseGetSet value) {
        stmt.bindLong(1, value.getLicenseId());
        if (value.getLicenseName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLicenseName());
        }
        if (value.getLicenseDetail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLicenseDetail());
        }
        if (value.getLicenseValidFrom() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLicenseValidFrom());
        }
        if (value.getLicenseValidTo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLicenseValidTo());
        }
        if (value.getLicenseReminderDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLicenseReminderDate());
        }
        stmt.bindLong(7, value.getLicenseId());
      }
    };
    // SharedSQLiteStatement compiles its query once and reuses it, handing out a fresh statement
    // when the shared one is already in use.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM license";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLicenseDetail = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE license SET licenseDetail = ?  WHERE licenseId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(licenseGetSet licenseGetSet) {
    // Begin, mark successful, end: if the insert throws, setTransactionSuccessful is skipped and
    // endTransaction rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOflicenseGetSet.insert(licenseGetSet);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertReminder(reminderGetSet reminderGetSet) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfreminderGetSet.insert(reminderGetSet);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(List<licenseGetSet> licenseGetSetList) {
    __db.beginTransaction();
    try {
      // All entities go in one transaction, so a single failure, such as a duplicate id, leaves
      // none of the list inserted.
      __insertionAdapterOflicenseGetSet.insert(licenseGetSetList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateLicense(licenseGetSet licenseGetSet) {
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, but that count is not used here.
      __updateAdapterOflicenseGetSet.handle(licenseGetSet);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction and released in finally, so it goes back to
    // the shared slot even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void updateLicenseDetail(int id, String detail) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLicenseDetail.acquire();
    __db.beginTransaction();
    try {
      // Parameters follow the SQL order: detail first, then id.
      int _argIndex = 1;
      if (detail == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, detail);
      }
      _argIndex = 2;
      _stmt.bindLong(_argIndex, id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateLicenseDetail.release(_stmt);
    }
  }

  @Override
  public LiveData<List<licenseGetSet>> getAllLicence() {
    final String _sql = "SELECT * from license ORDER BY licenseId ASC";
    // The query has no arguments, so it is prepared once per call and reused by every recompute;
    // finalize hands it back to Room's pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<licenseGetSet>>() {
      private Observer _observer;

      @Override
      protected List<licenseGetSet> compute() {
        // The observer is registered on the first compute only. The tracker holds it weakly, so it
        // does not keep this LiveData alive. A change to the license table calls invalidate, which
        // schedules a new compute.
        if (_observer == null) {
          _observer = new Observer("license") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // getColumnIndexOrThrow throws IllegalArgumentException if the table lacks a column. The
          // schema check made when the database opens normally rules this out.
          final int _cursorIndexOfLicenseId = _cursor.getColumnIndexOrThrow("licenseId");
          final int _cursorIndexOfLicenseName = _cursor.getColumnIndexOrThrow("licenseName");
          final int _cursorIndexOfLicenseDetail = _cursor.getColumnIndexOrThrow("licenseDetail");
          final int _cursorIndexOfLicenseValidFrom = _cursor.getColumnIndexOrThrow("licenseValidFrom");
          final int _cursorIndexOfLicenseValidTo = _cursor.getColumnIndexOrThrow("licenseValidTo");
          final int _cursorIndexOfLicenseReminderDate = _cursor.getColumnIndexOrThrow("licenseReminderDate");
          // The list is sized from the row count; an empty table yields an empty list, never null.
          final List<licenseGetSet> _result = new ArrayList<licenseGetSet>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final licenseGetSet _item;
            _item = new licenseGetSet();
            _item.setLicenseId(_cursor.getInt(_cursorIndexOfLicenseId));
            // A NULL text column comes back as a null String.
            _item.setLicenseName(_cursor.getString(_cursorIndexOfLicenseName));
            _item.setLicenseDetail(_cursor.getString(_cursorIndexOfLicenseDetail));
            _item.setLicenseValidFrom(_cursor.getString(_cursorIndexOfLicenseValidFrom));
            _item.setLicenseValidTo(_cursor.getString(_cursorIndexOfLicenseValidTo));
            _item.setLicenseReminderDate(_cursor.getString(_cursorIndexOfLicenseReminderDate));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when reading a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<List<reminderGetSet>> getAllReminder() {
    // Descending order puts the highest id first, which is normally the newest reminder.
    final String _sql = "SELECT * from reminder ORDER BY reminderId DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<reminderGetSet>>() {
      private Observer _observer;

      @Override
      protected List<reminderGetSet> compute() {
        if (_observer == null) {
          // Same lazy, weak registration as for licenses, but watching the reminder table.
          _observer = new Observer("reminder") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfReminderId = _cursor.getColumnIndexOrThrow("reminderId");
          final int _cursorIndexOfReminderName = _cursor.getColumnIndexOrThrow("reminderName");
          final int _cursorIndexOfReminderMessage = _cursor.getColumnIndexOrThrow("reminderMessage");
          final int _cursorIndexOfReminderDateTime = _cursor.getColumnIndexOrThrow("reminderDateTime");
          final List<reminderGetSet> _result = new ArrayList<reminderGetSet>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final reminderGetSet _item;
            _item = new reminderGetSet();
            _item.setReminderId(_cursor.getInt(_cursorIndexOfReminderId));
            _item.setReminderName(_cursor.getString(_cursorIndexOfReminderName));
            _item.setReminderMessage(_cursor.getString(_cursorIndexOfReminderMessage));
            _item.setReminderDateTime(_cursor.getString(_cursorIndexOfReminderDateTime));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }
}
