/*
 * Builds the Room database for the license and reminder tables. createOpenHelper gives
 * RoomOpenHelper a delegate that creates, drops and checks the schema, then wraps it in a helper
 * from the configured factory. The same two table names feed the invalidation tracker, which
 * LiveData queries use to learn of changes. clearAllTables empties both tables, and dao lazily
 * builds one DAO shared by all callers.
 */
package com.alrovel.vbpune.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public class AppDatabase_Impl extends AppDatabase {
  // Volatile so that a DAO published inside the synchronized block is seen fully built by threads
  // reading it outside the lock.
  private volatile databaseDoa _databaseDoa;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's argument 1 is the schema version. createAllTables stores the identity hash in
    // room_master_table, and RoomOpenHelper checks it when the file is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column types and nullability here must agree with validateMigration, since both describe
        // the same schema; only the id columns are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `license` (`licenseId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `licenseName` TEXT, `licenseDetail` TEXT, `licenseValidFrom` TEXT, `licenseValidTo` TEXT, `licenseReminderDate` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `reminder` (`reminderId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `reminderName` TEXT, `reminderMessage` TEXT, `reminderDateTime` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"0d3a1e660edf7ec026faa75811604907\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `license`");
        _db.execSQL("DROP TABLE IF EXISTS `reminder`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks holds callbacks registered on the builder and is null when none were added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open handle is kept and change tracking starts before user callbacks run, so those
        // callbacks already see a tracked database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Builds the expected shape of each table and compares it with what TableInfo.read finds
        // in the file. Any difference in columns, types, nullability, primary key position,
        // foreign keys or indices throws IllegalStateException with both shapes. The last Column
        // argument is the primary key position: 1 for the id, 0 for other columns.
        final HashMap<String, TableInfo.Column> _columnsLicense = new HashMap<String, TableInfo.Column>(6);
        _columnsLicense.put("licenseId", new TableInfo.Column("licenseId", "INTEGER", true, 1));
        _columnsLicense.put("licenseName", new TableInfo.Column("licenseName", "TEXT", false, 0));
        _columnsLicense.put("licenseDetail", new TableInfo.Column("licenseDetail", "TEXT", false, 0));
        _columnsLicense.put("licenseValidFrom", new TableInfo.Column("licenseValidFrom", "TEXT", false, 0));
        _columnsLicense.put("licenseValidTo", new TableInfo.Column("licenseValidTo", "TEXT", false, 0));
        _columnsLicense.put("licenseReminderDate", new TableInfo.Column("licenseReminderDate", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLicense = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLicense = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLicense = new TableInfo("license", _columnsLicense, _foreignKeysLicense, _indicesLicense);
        final TableInfo _existingLicense = TableInfo.read(_db, "license");
        if (! _infoLicense.equals(_existingLicense)) {
          throw new IllegalStateException("Migration didn't properly handle license(com.alrovel.vbpune.database.licenseGetSet).\n"
                  + " Expected:\n" + _infoLicense + "\n"
                  + " Found:\n" + _existingLicense);
        }
        final HashMap<String, TableInfo.Column> _columnsReminder = new HashMap<String, TableInfo.Column>(4);
        _columnsReminder.put("reminderId", new TableInfo.Column("reminderId", "INTEGER", true, 1));
        _columnsReminder.put("reminderName", new TableInfo.Column("reminderName", "TEXT", false, 0));
        _columnsReminder.put("reminderMessage", new TableInfo.Column("reminderMessage", "TEXT", false, 0));
        _columnsReminder.put("reminderDateTime", new TableInfo.Column("reminderDateTime", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReminder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReminder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReminder = new TableInfo("reminder", _columnsReminder, _foreignKeysReminder, _indicesReminder);
        final TableInfo _existingReminder = TableInfo.read(_db, "reminder");
        if (! _infoReminder.equals(_existingReminder)) {
          throw new IllegalStateException("Migration didn't properly handle reminder(com.alrovel.vbpune.database.reminderGetSet).\n"
                  + " Expected:\n" + _infoReminder + "\n"
                  + " Found:\n" + _existingReminder);
        }
      }
    }, "0d3a1e660edf7ec026faa75811604907", "ff97bd86f8186a670f508d3308a262ed");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Writes to these tables are the ones that notify LiveData observers.
    return new InvalidationTracker(this, "license","reminder");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `license`");
      _db.execSQL("DELETE FROM `reminder`");
      super.setTransactionSuccessful();
    } finally {
      // This runs even if a DELETE fails, so the transaction is closed before the checkpoint.
      super.endTransaction();
      // A full WAL checkpoint moves logged pages into the main file so VACUUM can shrink it.
      // VACUUM is skipped inside an enclosing transaction because SQLite refuses to run it there.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public databaseDoa dao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists. The second null
    // check inside the lock stops two threads from each creating one.
    if (_databaseDoa != null) {
      return _databaseDoa;
    } else {
      synchronized(this) {
        if(_databaseDoa == null) {
          _databaseDoa = new databaseDoa_Impl(this);
        }
        return _databaseDoa;
      }
    }
  }
}
