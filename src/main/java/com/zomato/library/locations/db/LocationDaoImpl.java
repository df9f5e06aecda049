/*
 * Room access layer for the Z_RECENT_LOCATIONS table. Each query or write wraps its work in a
 * Callable and passes it to CoroutinesRoom.execute, which runs it on Room's background executor
 * and resumes the continuation with the result. The insert, update and clear statements are built
 * once in the constructor against the shared database. Each one is acquired before use and
 * released afterwards. Three methods delegate to ZLocationDAO.DefaultImpls and pass this DAO in.
 * clearZlocationDB instead starts a background coroutine and returns at once.
 */
package com.zomato.library.locations.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zomato.android.locationkit.data.ZomatoLocation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class LocationDaoImpl implements ZLocationDAO {
    /**
     * All queries and statements run against this one database. The three statement holders below
     * are built from it.
     */
    public final RoomDatabase database;
    public final LocationInsertionAdapter insertionAdapter;
    public final LocationUpdateStatement updateStatement;
    public final ClearLocationsStatement clearStatement;

    public LocationDaoImpl(@NonNull RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new LocationInsertionAdapter(database);
        this.updateStatement = new LocationUpdateStatement(database);
        this.clearStatement = new ClearLocationsStatement(database);
    }

    @Override
    public final Object getAllLocations(Continuation<? super List<? extends ZomatoLocation>> continuation) {
        // The body is in the interface's DefaultImpls. This DAO is passed in as the receiver along
        // with the continuation.
        return ZLocationDAO.DefaultImpls.getAllLocations(this, continuation);
    }

    @Override
    public final Serializable getCachedLocation(int entityId, String entityType, Continuation continuation) {
        // The DefaultImpls result is cast to Serializable before it is returned.
        return (Serializable) ZLocationDAO.DefaultImpls.getCachedLocation(this, entityId, entityType, continuation);
    }

    @Override
    public final Object getRecentLocations(Continuation<? super List<RecentLocation>> continuation) {
        // Uses no bind arguments and returns at most 10 rows, newest first. A table with 25 rows
        // gives the 10 with the largest timestamp.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(
                                               "SELECT * FROM Z_RECENT_LOCATIONS ORDER BY timestamp DESC LIMIT 10", 0);
        // The signal goes to CoroutinesRoom.execute, so cancelling the calling coroutine can
        // cancel the query.
        CancellationSignal _cancellationSignal = new CancellationSignal();
        Callable<List<RecentLocation>> _supportCallable = new Callable<List<RecentLocation>>() {
            @Override
            @NonNull
            public List<RecentLocation> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, acquire, false, null);
                try {
                    // Column indexes are looked up by name once, before the loop.
                    // getColumnIndexOrThrow throws if a column is missing, and the finally below
                    // still closes the cursor.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "EntityId");
                    final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "EntityType");
                    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "Timestamp");
                    final int _cursorIndexOfBundle = CursorUtil.getColumnIndexOrThrow(_cursor, "Bundle");

                    // Sized from the cursor's row count, which the LIMIT keeps at 10 or fewer.
                    final List<RecentLocation> _result = new ArrayList<RecentLocation>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final RecentLocation _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final int _tmpEntityId;
                        _tmpEntityId = _cursor.getInt(_cursorIndexOfEntityId);
                        final String _tmpEntityType;
                        // EntityType and Bundle are the only columns checked with isNull, so
                        // either can be null in a RecentLocation. id, EntityId and Timestamp are
                        // read without a null check.
                        if (_cursor.isNull(_cursorIndexOfEntityType)) {
                            _tmpEntityType = null;
                        } else {
                            _tmpEntityType = _cursor.getString(_cursorIndexOfEntityType);
                        }
                        final long _tmpTimestamp;
                        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                        final byte[] _tmpBundle;
                        if (_cursor.isNull(_cursorIndexOfBundle)) {
                            _tmpBundle = null;
                        } else {
                            _tmpBundle = _cursor.getBlob(_cursorIndexOfBundle);
                        }
                        _item = new RecentLocation(_tmpId, _tmpEntityId, _tmpEntityType, _tmpTimestamp, _tmpBundle);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // This runs even if mapping a row throws, so the cursor is always closed and
                    // acquire.release() always called.
                    _cursor.close();
                    acquire.release();
                }
            }
        };
        // false means this read is not wrapped in a transaction. The list is handed to the
        // continuation.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, _supportCallable, continuation);
    }

    @Override
    public final Object clearAllLocations(Continuation<? super Unit> continuation) {
        Callable clearLocations = new Callable() {
            @Override
            @NonNull
            public Object call()
                    throws
                    Exception {
                // The statement from acquire() goes back through release() in the outer finally on every
                // path, including when executeUpdateDelete() throws.
                SupportSQLiteStatement clearStatementLocal = clearStatement.acquire();
                try {
                    database.beginTransaction();
                    try {
                        // The shared clear statement runs once. Its affected-row count is dropped
                        // and Unit is returned.
                        clearStatementLocal.executeUpdateDelete();
                        // setTransactionSuccessful() runs only after executeUpdateDelete() returns normally.
                        // endTransaction() runs in every case.
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    clearStatement.release(clearStatementLocal);
                }
            }
        };
        // true asks CoroutinesRoom to run the callable inside a transaction. The beginTransaction
        // inside the callable then nests within it.
        return CoroutinesRoom.execute(database, true, clearLocations, continuation);
    }

    @Override
    public final Object getRecentLocationsForEntity(int entityId, String entityType,
                                              Continuation<? super List<RecentLocation>> continuation) {
        // Two placeholders: EntityId at index 1 and EntityType at index 2. As in
        // getRecentLocations, the result is at most 10 rows, newest first.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(
                                               "SELECT * FROM Z_RECENT_LOCATIONS WHERE EntityId = ? AND EntityType = ?  ORDER BY timestamp DESC LIMIT 10", 2);
        // The int entityId is widened to long for bindLong.
        acquire.bindLong(1, entityId);
        // A null entityType is bound as SQL NULL. Because EntityType = NULL is never true in SQL,
        // such a call returns an empty list.
        if (entityType == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, entityType);
        }
        CancellationSignal _cancellationSignal = new CancellationSignal();
        Callable<List<RecentLocation>> _supportCallable = new Callable<List<RecentLocation>>() {
            @Override
            @NonNull
            public List<RecentLocation> call() throws Exception {
                // Rows are mapped the same way as in getRecentLocations: nullable EntityType and
                // Bundle, plain reads for the other columns.
                final Cursor _cursor = DBUtil.query(database, acquire, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "EntityId");
                    final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "EntityType");
                    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "Timestamp");
                    final int _cursorIndexOfBundle = CursorUtil.getColumnIndexOrThrow(_cursor, "Bundle");
                    final List<RecentLocation> _result = new ArrayList<RecentLocation>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final RecentLocation _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final int _tmpEntityId;
                        _tmpEntityId = _cursor.getInt(_cursorIndexOfEntityId);
                        final String _tmpEntityType;
                        if (_cursor.isNull(_cursorIndexOfEntityType)) {
                            _tmpEntityType = null;
                        } else {
                            _tmpEntityType = _cursor.getString(_cursorIndexOfEntityType);
                        }
                        final long _tmpTimestamp;
                        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                        final byte[] _tmpBundle;
                        if (_cursor.isNull(_cursorIndexOfBundle)) {
                            _tmpBundle = null;
                        } else {
                            _tmpBundle = _cursor.getBlob(_cursorIndexOfBundle);
                        }
                        _item = new RecentLocation(_tmpId, _tmpEntityId, _tmpEntityType, _tmpTimestamp, _tmpBundle);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed and the query released on every path, including when
                    // mapping a row throws.
                    _cursor.close();
                    acquire.release();
                }
            }
        };
        return CoroutinesRoom.execute(database, false, _cancellationSignal, _supportCallable, continuation);
    }

    @Override
    public final Object insertRecentLocation(RecentLocation recentLocation, Continuation<? super Unit> continuation) {
        // true runs the lambda inside a Room transaction, and the explicit transaction below nests
        // within it.
        return CoroutinesRoom.execute(database, true,
                () -> {
                    // insertionAdapter.insert runs between beginTransaction() and setTransactionSuccessful().
                    // If it throws, the latter is skipped, while endTransaction() still runs in the finally.
                    database.beginTransaction();
                    try {
                        insertionAdapter.insert(recentLocation);
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                }, continuation);
    }

    @Override
    public final void clearZlocationDB() {
        // Launches the clearing coroutine in the background with an exception handler attached.
        GlobalScope scope = GlobalScope.INSTANCE;
        // The IO dispatcher and the exception handler are merged with plus into one context. The
        // launch therefore runs on IO, and a failure there goes to the handler instead of the
        // caller.
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        CoroutineExceptionHandler.Key handlerKey = CoroutineExceptionHandler.Key;
        // The handler is built with CoroutineExceptionHandler.Key, which is the key a coroutine
        // context uses to find its exception handler.
        LocationDbExceptionHandler exceptionHandler = new LocationDbExceptionHandler(handlerKey);
        // GlobalScope is not tied to any lifecycle. The launched clear keeps running after this
        // method returns, and the caller gets no result or signal when it finishes.
        BuildersKt.launch(scope, exceptionHandler.plus(dispatcher), CoroutineStart.DEFAULT,
                new ZLocationDAO$clearZlocationDB$2(this, null));
    }

    @Override
    public final Object saveLocation(ZomatoLocation zomatoLocation, Continuation<? super Integer> continuation) {

        // Delegates to the interface's DefaultImpls, as getAllLocations does.
        return ZLocationDAO.DefaultImpls.saveLocation(this, zomatoLocation, continuation);
    }

    @Override
    public final Object updateLocation(long timestamp, byte[] bundle, int entityId, String entityType, Continuation<? super Integer> continuation) {
        Callable updateLoc = new Callable() {
            @Override
            @NonNull
            public Object call()
                    throws
                    Exception {
                // The statement is acquired before any values are bound. The same updateStatement
                // instance is used by every call and is given back through release in the outer
                // finally.
                SupportSQLiteStatement LocationUpdateStatementLocal = updateStatement.acquire();
                // Binding order is 1 timestamp, 2 bundle, 3 entityId, 4 entityType, and must match
                // the placeholders in updateStatement's SQL. A null bundle or entityType goes
                // through bindNull instead of bindBlob or bindString.
                LocationUpdateStatementLocal.bindLong(1, timestamp);
                if (bundle == null) {
                    LocationUpdateStatementLocal.bindNull(2);
                } else {
                    LocationUpdateStatementLocal.bindBlob(2, bundle);
                }
                LocationUpdateStatementLocal.bindLong(3, entityId);
                if (entityType == null) {
                    LocationUpdateStatementLocal.bindNull(4);
                } else {
                    LocationUpdateStatementLocal.bindString(4, entityType);
                }
                try {
                    database.beginTransaction();
                    try {
                        // This value is returned only if setTransactionSuccessful() is reached; endTransaction()
                        // runs either way.
                        Integer _result = LocationUpdateStatementLocal.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    updateStatement.release(LocationUpdateStatementLocal);
                }
            }
        };
        // true wraps the update in a Room transaction. The Integer result is the count of rows the
        // statement changed, or 0 when no row matched.
        return CoroutinesRoom.execute(database, true, updateLoc, continuation);
    }
}
