/*
 * Concrete Room implementation of PredictorDatabase. createOpenHelper supplies the SQL that
 * creates and drops the prediction table and records the schema hash, and
 * createInvalidationTracker watches that table. clearAllTables empties the table inside a
 * transaction. predictionDao lazily builds one shared PredictionDaoImpl, passing this database to
 * it.
 */
package com.valravel.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.valravel.data.db.prediction.PredictionDao;
import com.valravel.data.db.prediction.PredictionDaoImpl;

import java.util.HashMap;
import java.util.Set;

public final class PredictorDatabase_Impl extends PredictorDatabase {
  /**
   * Written into room_master_table and passed to RoomOpenHelper, which uses it to check the stored
   * schema identity when the database opens.
   */
  private static final String IDENTITY_HASH = "3f1c2a7d9b5e4c8a6d0f1e2b3c4d5e6f";

  /**
   * volatile, so the unlocked null check in predictionDao sees a fully built DAO that another
   * thread stored.
   */
  private volatile PredictionDao _predictionDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The composite key (race_id, driver_id) allows one row per driver per race. position may
        // be NULL, and events holds the converter's comma-joined text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `prediction` (`race_id` INTEGER NOT NULL, `position` INTEGER, `driver_id` INTEGER NOT NULL, `events` TEXT, PRIMARY KEY(`race_id`, `driver_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps exactly one row holding the hash.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `prediction`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "prediction");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // If the DELETE throws, setTransactionSuccessful is skipped, and endTransaction in finally
      // rolls the delete back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `prediction`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public PredictionDao predictionDao() {
    // Once the DAO exists, this check skips the lock. The repeated check inside the lock stops two
    // threads from each building a DAO.
    if (_predictionDao != null) {
      return _predictionDao;
    }
    synchronized (this) {
      if (_predictionDao == null) {
        _predictionDao = new PredictionDaoImpl(this);
      }
      return _predictionDao;
    }
  }
}
