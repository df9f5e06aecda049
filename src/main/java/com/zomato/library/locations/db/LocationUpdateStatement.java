/*
 * Holds one reusable UPDATE that rewrites Timestamp and Bundle on the rows matching an EntityId
 * and EntityType. SharedSQLiteStatement compiles it once per database.
 */
package com.zomato.library.locations.db;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/** Placeholders: 1 timestamp, 2 bundle, 3 entityId, 4 entityType. */
public final class LocationUpdateStatement extends SharedSQLiteStatement {
    public LocationUpdateStatement(@NonNull RoomDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    protected String createQuery() {
        return "UPDATE Z_RECENT_LOCATIONS SET Timestamp = ?, Bundle = ? WHERE EntityId = ? AND EntityType = ?";
    }
}
