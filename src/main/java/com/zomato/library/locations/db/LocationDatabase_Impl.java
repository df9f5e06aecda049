package com.zomato.library.locations.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

/** Room's implementation of {@link LocationDatabase}, in the style Room generates. */
public final class LocationDatabase_Impl extends LocationDatabase {
    /**
     * Volatile so that the unlocked read in locationDao sees a fully built DAO.
     */
    private volatile ZLocationDAO _zLocationDAO;

    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // The delegate's version 1 matches version = 1 on LocationDatabase.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                // Only id, EntityId and Timestamp are NOT NULL. With AUTOINCREMENT, SQLite does
                // not reuse the ids of deleted rows.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Z_RECENT_LOCATIONS` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `EntityId` INTEGER NOT NULL, `EntityType` TEXT, `Timestamp` INTEGER NOT NULL, `Bundle` BLOB)");
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `Z_RECENT_LOCATIONS`");
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                // Hooks the invalidation tracker to the opened database, so changes to the table
                // are observed.
                internalInitInvalidationTracker(db);
            }

            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
                // These columns must match the CREATE statement exactly: name, type, not-null flag
                // and primary-key position (1 for id, 0 for the rest). If a file has EntityType as
                // NOT NULL, for example, the check below fails and reports both layouts.
                final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(5);
                _columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("EntityId", new TableInfo.Column("EntityId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("EntityType", new TableInfo.Column("EntityType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("Timestamp", new TableInfo.Column("Timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("Bundle", new TableInfo.Column("Bundle", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _info = new TableInfo("Z_RECENT_LOCATIONS", _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existing = TableInfo.read(db, "Z_RECENT_LOCATIONS");
                if (!_info.equals(_existing)) {
                    return new RoomOpenHelper.ValidationResult(false, "Z_RECENT_LOCATIONS(com.zomato.library.locations.db.RecentLocation).\n Expected:\n" + _info + "\n Found:\n" + _existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "c3a1f0e2b7d94c1e8a6b5d4f3e2a1b0c", "5e1d2c3b4a5f6e7d8c9b0a1f2e3d4c5b");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        // The configured factory opens the database file using the callback above.
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views, and only Z_RECENT_LOCATIONS is tracked.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, java.util.Set<String>>(0), "Z_RECENT_LOCATIONS");
    }

    @Override
    public void clearAllTables() {
        // Throws if it is called on the main thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `Z_RECENT_LOCATIONS`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs in finally, so it runs even if the delete failed. The checkpoint copies the
            // write-ahead log back into the database file.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot VACUUM inside a transaction, so the vacuum is skipped while an
            // enclosing transaction is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public ZLocationDAO locationDao() {
        // The first check needs no lock. The second one, under the lock, stops two threads from
        // each creating a DAO.
        if (_zLocationDAO != null) {
            return _zLocationDAO;
        }
        synchronized (this) {
            if (_zLocationDAO == null) {
                _zLocationDAO = new LocationDaoImpl(this);
            }
            return _zLocationDAO;
        }
    }
}
