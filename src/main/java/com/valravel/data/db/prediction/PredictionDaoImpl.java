package com.valravel.data.db.prediction;

import android.database.Cursor;

import androidx.room.i_2;
import androidx.room.l;
import androidx.room.o;
import androidx.room.r.c_2;

import b.r.a.f_2;

import com.valravel.data.db.IntListConverter;
import com.valravel.data.db.prediction2.Prediction;

import d.a.h_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class PredictionDaoImpl implements PredictionDao {
  private final i_2 __db;

  private final androidx.room.b_2<Prediction> __insertionAdapterOfPrediction;

  private final IntListConverter eventsConverter = new IntListConverter();

  private final o __preparedStmtOfDeleteByRaceId;

  public PredictionDaoImpl(i_2 __db) {
    this.__db = __db;
    // Column 1 (race_id) is bound from getId() and column 3 (driver_id) from getRound().
    // getByRaceId reads them back into the same constructor slots, so both sides must change
    // together.
    this.__insertionAdapterOfPrediction = new androidx.room.b_2<Prediction>(__db) {
      @Override
      public String d() {
        // With INSERT OR REPLACE, a row that clashes on a unique key overwrites the stored row
        // instead of failing.
        return "INSERT OR REPLACE INTO `prediction` (`race_id`,`position`,`driver_id`,`events`) VALUES (?,?,?,?)";
      }

      @Override
      public void g(f_2 stmt, Prediction value) {
        stmt.bindLong(1, value.getId());
        // A null position is stored as SQL NULL, and getByRaceId turns it back into null.
        if (value.getPosition() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getPosition());
        }
        stmt.bindLong(3, value.getRound());
        final String _tmp;
        _tmp = eventsConverter.encodeIntList(value.getEvents());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteByRaceId = new o(__db) {
      @Override
      public String d() {
        final String _query = "DELETE FROM prediction WHERE race_id = ?";
        return _query;
      }
    };
  }


  @Override
  public d.a.b_2 insertAll(List<Prediction> predictions) {
    return d.a.b_2.j(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.c();
        try {
          // r() comes after h() inside the try, so it is skipped when any insert throws. g() runs
          // either way.
          __insertionAdapterOfPrediction.h(predictions);
          __db.r();
          return null;
        } finally {
          __db.g();
        }
      }
    });
  }

  @Override
  public d.a.b_2 deleteByRaceId(int raceId) {
    return d.a.b_2.j(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is bound again on every call. f(_stmt) runs in finally after g(), so it is
        // reached even when the delete throws.
        final f_2 _stmt = __preparedStmtOfDeleteByRaceId.a();
        _stmt.bindLong(1, raceId);
        __db.c();
        try {
          _stmt.executeUpdateDelete();
          __db.r();
          return null;
        } finally {
          __db.g();
          __preparedStmtOfDeleteByRaceId.f(_stmt);
        }
      }
    });
  }

  @Override
  public h_2<List<Prediction>> getByRaceId(int raceId) {
    final String _sql = "SELECT `prediction`.`race_id` AS `race_id`, `prediction`.`position` AS `position`, `prediction`.`driver_id` AS `driver_id`, `prediction`.`events` AS `events` FROM prediction WHERE race_id = ?";
    // This is built and bound once, outside the Callable, so every run queries the same raceId.
    // q() is called only from finalize.
    final l _statement = l.m(_sql, 1);
    _statement.bindLong(1, raceId);
    return h_2.h(new Callable<List<Prediction>>() {
      @Override
      public List<Prediction> call() throws Exception {
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRaceId = androidx.room.r.b_2.b(_cursor, "race_id");
          final int _cursorIndexOfPosition = androidx.room.r.b_2.b(_cursor, "position");
          final int _cursorIndexOfRound = androidx.room.r.b_2.b(_cursor, "driver_id");
          final int _cursorIndexOfEvents = androidx.room.r.b_2.b(_cursor, "events");
          // No matching rows gives an empty list, never null.
          final List<Prediction> _result = new ArrayList<Prediction>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfRaceId);
            final Integer _tmpPosition;
            // getInt cannot return null, so this check keeps a missing position apart from a
            // numeric one.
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
            _result.add(new Prediction(_tmpId, _tmpPosition, _tmpRound, _tmpEvents));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.q();
      }
    });
  }
}
