package com.zomato.library.locations.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row of Z_RECENT_LOCATIONS: the last location picked for an entity, kept as a serialized
 * [com.zomato.android.locationkit.data.ZomatoLocation] in [bundle].
 */
@Entity(tableName = "Z_RECENT_LOCATIONS")
data class RecentLocation(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") val id: Int,
    @ColumnInfo(name = "EntityId") val entityId: Int,
    @ColumnInfo(name = "EntityType") val entityType: String?,
    @ColumnInfo(name = "Timestamp") val timestamp: Long,
    @ColumnInfo(name = "Bundle", typeAffinity = ColumnInfo.BLOB) val bundle: ByteArray?,
)
