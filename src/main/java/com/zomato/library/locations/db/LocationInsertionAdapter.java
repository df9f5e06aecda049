/*
 * Binds a RecentLocation into an INSERT for Z_RECENT_LOCATIONS. EntityInsertionAdapter compiles
 * the query once and calls bind for each entity. With OR ABORT, a constraint conflict such as an
 * existing id stops the statement and throws.
 */
package com.zomato.library.locations.db;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/** Insert statement for {@link RecentLocation}; an id of 0 lets SQLite assign the row id. */
public final class LocationInsertionAdapter extends EntityInsertionAdapter<RecentLocation> {
    public LocationInsertionAdapter(@NonNull RoomDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    protected String createQuery() {
        // nullif turns an id of 0 into NULL so SQLite picks the id, while an id of 7 is stored as
        // 7.
        return "INSERT OR ABORT INTO `Z_RECENT_LOCATIONS` (`id`,`EntityId`,`EntityType`,`Timestamp`,`Bundle`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    @Override
    protected void bind(@NonNull SupportSQLiteStatement statement, RecentLocation entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getEntityId());
        // The nullable EntityType and Bundle are bound as SQL NULL when absent. Placeholders 1 to
        // 5 follow the column order of the query.
        if (entity.getEntityType() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getEntityType());
        }
        statement.bindLong(4, entity.getTimestamp());
        if (entity.getBundle() == null) {
            statement.bindNull(5);
        } else {
            statement.bindBlob(5, entity.getBundle());
        }
    }
}
