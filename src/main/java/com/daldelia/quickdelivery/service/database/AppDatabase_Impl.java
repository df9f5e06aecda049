/*
 * Sets up the SQLite side of AppDatabase at schema version 1 with no tables. The open helper's
 * delegate creates, drops and validates nothing, and validation always reports success. Opening
 * the database starts Room's invalidation tracker. The database file is named and opened through
 * the configuration that Room passes in.
 */
package com.daldelia.quickdelivery.service.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

/** Room's implementation of {@link AppDatabase}, in the style Room generates; it holds no tables yet. */
public final class AppDatabase_Impl extends AppDatabase {
    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // Version 1 is the schema version this delegate answers for. The two strings are the
        // identity hashes Room checks against the stored schema.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                // This lets Room's invalidation tracker observe the opened database.
                internalInitInvalidationTracker(db);
            }

            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
                // With no tables there is nothing to compare, so every schema passes.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "4d1a6f2e9b8c7d3e5f0a1b2c3d4e5f60", "0f6e5d4c3b2a1f0e9d8c7b6a5f4e3d2c");
        // The database name and the helper factory come from the Room configuration, so the host's
        // builder decides both.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because no tables or views exist to track.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, java.util.Set<String>>(0));
    }

    @Override
    public void clearAllTables() {
        // Only the thread check runs, since there are no tables to clear.
        super.assertNotMainThread();
    }
}
