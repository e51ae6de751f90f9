/*
 * Implements the geofence data-access interface on a Room database, turning each call into SQL on
 * the Geofence table. The statements and their bind logic are built once in the constructor and
 * then reused. Each write runs in a transaction that commits only if setTransactionSuccessful is
 * reached, so an exception rolls back the whole batch. A single insert aborts on a key conflict,
 * while a batch insert replaces rows. clear runs as a coroutine, and getAll returns a lazy Maybe
 * that reads the rows when it is subscribed.
 */
package com.brinodex.dispetcherdriver.Geofence;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GeofenceDao_Impl implements GeofenceDao {
  // The database that every adapter and statement is bound to; all transactions begin and end on
  // it.
  private final RoomDatabase __db;

  // Batch insert path: INSERT OR REPLACE, so a row that conflicts on a key is overwritten.
  private final EntityInsertionAdapter<Geofence> __insertionAdapterOfGeofence;

  private final EntityInsertionAdapter<Geofence> __insertionAdapterOfGeofence_1;

  // Deletion binds only compositeId, so the other fields of the passed object play no part.
  private final EntityDeletionOrUpdateAdapter<Geofence> __deletionAdapterOfGeofence;

  // One statement reused across calls to clear; each acquire must be matched by a release.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public GeofenceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGeofence = new EntityInsertionAdapter<Geofence>(__db) {
      @Override
      public String createQuery() {
        // The seven placeholders are filled by index in bind below, so this column order must
        // match indices 1 to 7.
        return "INSERT OR REPLACE INTO `Geofence` (`compositeId`,`orderId`,`tripId`,`lat`,`lon`,`radius`,`status`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Geofence value) {
        // The string columns are bound as SQL NULL when the value is null.
        if (value.getCompositeId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCompositeId());
        }
        // Ids, coordinates and radius are primitives and are always bound directly.
        stmt.bindLong(2, value.getOrderId());
        stmt.bindLong(3, value.getTripId());
        stmt.bindDouble(4, value.getLat());
        stmt.bindDouble(5, value.getLon());
        stmt.bindDouble(6, value.getRadius());
        if (value.getStatus() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStatus());
        }
      }
    };
    this.__insertionAdapterOfGeofence_1 = new EntityInsertionAdapter<Geofence>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT, the default strategy of insert: a key conflict fails.
        return "INSERT OR ABORT INTO `Geofence` (`compositeId`,`orderId`,`tripId`,`lat`,`lon`,`radius`,`status`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Geofence value) {
        if (value.getCompositeId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCompositeId());
        }
        stmt.bindLong(2, value.getOrderId());
        stmt.bindLong(3, value.getTripId());
        stmt.bindDouble(4, value.getLat());
        stmt.bindDouble(5, value.getLon());
        stmt.bindDouble(6, value.getRadius());
        if (value.getStatus() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStatus());
        }
      }
    };
    this.__deletionAdapterOfGeofence = new EntityDeletionOrUpdateAdapter<Geofence>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Geofence` WHERE `compositeId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Geofence value) {
        if (value.getCompositeId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCompositeId());
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM geofence";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Geofence geofence) {
    // Throws if called from inside a suspending transaction, where a blocking call is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGeofence_1.insert(geofence);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<Geofence> geofence) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts every element in one transaction; an empty list writes nothing and still commits.
      __insertionAdapterOfGeofence.insert(geofence);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<Geofence> geofence) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the delete for each element; an element whose compositeId matches no row deletes
      // nothing.
      __deletionAdapterOfGeofence.handleMultiple(geofence);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object clear(final Continuation<? super Unit> arg1) {
    // The true flag asks Room to run the block in a transaction context; on completion the
    // coroutine returns Unit.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        __db.beginTransaction();
        try {
          // Removes every row; the count of deleted rows is discarded.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // The release sits in finally, after endTransaction, so the shared statement is returned
          // even when the delete throws.
          __preparedStmtOfClear.release(_stmt);
        }
      }
    }, arg1);
  }

  @Override
  public Maybe<List<Geofence>> getAll() {
    final String _sql = "SELECT * FROM geofence";
    // The query is built once when getAll is called but executed again on each subscription,
    // inside call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<List<Geofence>>() {
      @Override
      public List<Geofence> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up by name once per query; a missing column throws instead
          // of reading the wrong data.
          final int _cursorIndexOfCompositeId = CursorUtil.getColumnIndexOrThrow(_cursor, "compositeId");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "tripId");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "radius");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          // Sized to the row count; an empty table gives an empty list, so the Maybe emits an
          // empty list rather than completing with no value.
          final List<Geofence> _result = new ArrayList<Geofence>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Geofence _item;
            final String _tmpCompositeId;
            // The isNull check keeps SQL NULL as a Java null instead of an empty string.
            if (_cursor.isNull(_cursorIndexOfCompositeId)) {
              _tmpCompositeId = null;
            } else {
              _tmpCompositeId = _cursor.getString(_cursorIndexOfCompositeId);
            }
            final long _tmpOrderId;
            _tmpOrderId = _cursor.getLong(_cursorIndexOfOrderId);
            final long _tmpTripId;
            _tmpTripId = _cursor.getLong(_cursorIndexOfTripId);
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            final double _tmpLon;
            _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
            final double _tmpRadius;
            _tmpRadius = _cursor.getDouble(_cursorIndexOfRadius);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            // Argument order matches the column order used by the insert statements.
            _item = new Geofence(_tmpCompositeId,_tmpOrderId,_tmpTripId,_tmpLat,_tmpLon,_tmpRadius,_tmpStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query object is released only when this callable is finalized, so it stays held
        // while the Maybe is reachable.
        _statement.release();
      }
    });
  }

  // No type converters are needed, since every column maps to a primitive or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
