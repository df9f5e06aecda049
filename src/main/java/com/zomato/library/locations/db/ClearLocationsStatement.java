/*
 * Holds one reusable statement that deletes every row of Z_RECENT_LOCATIONS. SharedSQLiteStatement
 * compiles it once per database and lends it to callers.
 */
package com.zomato.library.locations.db;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ClearLocationsStatement extends SharedSQLiteStatement {
    public ClearLocationsStatement(@NonNull RoomDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    protected String createQuery() {
        return "DELETE FROM Z_RECENT_LOCATIONS";
    }
}
