/*
 * Stores predictions in SQLite through Room, turning each DataPrediction into a `prediction` row
 * and back. Writes use an insertion adapter or a shared delete statement, each run inside a
 * transaction. Reads bind a query and map every cursor row to a new DataPrediction. The events
 * list is stored as a string by the same IntListConverter in both directions. No method touches
 * the database until the returned Completable or Maybe is subscribed, and each subscription does
 * the work again.
 */
package com.valravel.data.db.prediction;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.valravel.data.db.IntListConverter;
import com.valravel.data.db.entity.DataPrediction;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class PredictionDaoImpl implements PredictionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DataPrediction> __insertionAdapterOfPrediction;

  /**
   * Used by bind() to encode events and by getByRaceId to parse them, so both directions share one
   * format.
   */
  private final IntListConverter eventsConverter = new IntListConverter();

  /**
   * One delete statement is reused across calls; each call acquires it and gives it back with
   * release().
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByRaceId;

  public PredictionDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Column 1 (race_id) is bound from getRaceId() and column 3 (driver_id) from getDriverId().
    // getByRaceId reads them back into the same constructor slots, so both sides must change
    // together.
    this.__insertionAdapterOfPrediction = new EntityInsertionAdapter<DataPrediction>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a row that conflicts with an existing one replaces it instead of
        // failing the batch.
        return "INSERT OR REPLACE INTO `prediction` (`race_id`,`position`,`driver_id`,`events`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataPrediction value) {
        stmt.bindLong(1, value.getRaceId());
        // Position is a nullable Integer, so null is stored as SQL NULL rather than 0.
        if (value.getPosition() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getPosition());
        }
        stmt.bindLong(3, value.getDriverId());
        final String _tmp;
        _tmp = eventsConverter.encodeIntList(value.getEvents());
        // When the converter yields null, the column is stored as NULL instead of a string.
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteByRaceId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM prediction WHERE race_id = ?";
        return _query;
      }
    };
  }


  @Override
  public io.reactivex.Completable insertAll(List<DataPrediction> predictions) {
    // fromCallable defers the transaction until subscription, so the caller picks the thread it
    // runs on.
    return io.reactivex.Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // setTransactionSuccessful() comes after insert() inside the try, so it is skipped when any
          // insert throws. endTransaction() runs either way.
          __insertionAdapterOfPrediction.insert(predictions);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public io.reactivex.Completable deleteByRaceId(int raceId) {
    return io.reactivex.Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is bound again on every call. release(_stmt) runs in finally after
        // endTransaction(), so it is reached even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByRaceId.acquire();
        _stmt.bindLong(1, raceId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteByRaceId.release(_stmt);
        }
      }
    });
  }

  @Override
  public Maybe<List<DataPrediction>> getByRaceId(int raceId) {
    final String _sql = "SELECT `prediction`.`race_id` AS `race_id`, `prediction`.`position` AS `position`, `prediction`.`driver_id` AS `driver_id`, `prediction`.`events` AS `events` FROM prediction WHERE race_id = ?";
    // This is built and bound once, outside the Callable, so every run queries the same raceId.
    // release() is called only from finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, raceId);
    return Maybe.fromCallable(new Callable<List<DataPrediction>>() {
      @Override
      public List<DataPrediction> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once, before the loop, and a missing column
          // throws here.
          final int _cursorIndexOfRaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "race_id");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          // This index belongs to driver_id, and _tmpRound fills the third constructor slot that
          // bind() writes to driver_id.
          final int _cursorIndexOfRound = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_id");
          final int _cursorIndexOfEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "events");
          // The list is sized to the row count up front; with no matching rows the loop is skipped
          // and the list stays empty.
          final List<DataPrediction> _result = new ArrayList<DataPrediction>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfRaceId);
            final Integer _tmpPosition;
            // Checking isNull first keeps a stored NULL position as null, because getInt would
            // return 0 for it.
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null;
            } else {
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            }
            final int _tmpRound;
            _tmpRound = _cursor.getInt(_cursorIndexOfRound);
            final List<Integer> _tmpEvents;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfEvents);
            _tmpEvents = eventsConverter.parseIntList(_tmp);
            _result.add(new DataPrediction(_tmpId, _tmpPosition, _tmpRound, _tmpEvents));
          }
          // A non-null list is always returned, so the Maybe emits an empty list for a race with
          // no rows rather than completing empty.
          return _result;
        } finally {
          // The cursor is closed in finally, even when a column lookup or the converter throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
