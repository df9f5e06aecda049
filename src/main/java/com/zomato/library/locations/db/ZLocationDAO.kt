/*
 * Room DAO for recent locations, each stored as the Java-serialized bytes of a ZomatoLocation.
 * saveLocation serializes the location, tries to update the row for its entity and inserts only
 * when no row matched. The readers decode bytes back into locations and drop rows that fail to
 * decode. Its default methods build on the queries Room implements.
 */
package com.zomato.library.locations.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.zomato.android.locationkit.data.ZomatoLocation
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * Recent locations, newest first. A location is stored once per (EntityId, EntityType): saving it
 * again refreshes its row.
 */
@Dao
interface ZLocationDAO {

    /**
     * At most ten rows, newest first.
     */
    @Query("SELECT * FROM Z_RECENT_LOCATIONS ORDER BY timestamp DESC LIMIT 10")
    suspend fun getRecentLocations(): List<RecentLocation>

    @Query("SELECT * FROM Z_RECENT_LOCATIONS WHERE EntityId = ? AND EntityType = ?  ORDER BY timestamp DESC LIMIT 10")
    suspend fun getRecentLocationsForEntity(entityId: Int, entityType: String?): List<RecentLocation>

    @Insert
    suspend fun insertRecentLocation(recentLocation: RecentLocation)

    @Query("UPDATE Z_RECENT_LOCATIONS SET Timestamp = ?, Bundle = ? WHERE EntityId = ? AND EntityType = ?")
    suspend fun updateLocation(timestamp: Long, bundle: ByteArray?, entityId: Int, entityType: String?): Int

    @Query("DELETE FROM Z_RECENT_LOCATIONS")
    suspend fun clearAllLocations()

    /** Clears the table in the background and returns at once. */
    fun clearZlocationDB()

    /**
     * Rows with a null or unreadable bundle are dropped, so this can return fewer than ten
     * locations.
     */
    suspend fun getAllLocations(): List<@JvmWildcard ZomatoLocation> = getRecentLocations().mapNotNull { toLocation(it.bundle) }

    /**
     * Returns the newest of the entity's rows that decodes, or null if none does.
     */
    suspend fun getCachedLocation(entityId: Int, entityType: String?): ZomatoLocation? =
        getRecentLocationsForEntity(entityId, entityType).firstNotNullOfOrNull { toLocation(it.bundle) }

    /** Refreshes the location's row, or inserts one; returns the number of rows written. */
    suspend fun saveLocation(zomatoLocation: ZomatoLocation): Int {
        // use closes the ObjectOutputStream before toByteArray runs. Closing flushes its buffered
        // data; without it the bytes could be cut short.
        val bundle = ByteArrayOutputStream().also { out -> ObjectOutputStream(out).use { it.writeObject(zomatoLocation) } }.toByteArray()
        val timestamp = System.currentTimeMillis()
        // A null entityId is stored as 0. The update and the insert share one timestamp.
        val updated = updateLocation(timestamp, bundle, zomatoLocation.entityId ?: 0, zomatoLocation.entityType)
        // If two rows match, both are rewritten and this returns 2.
        if (updated > 0) return updated
        // An id of 0 lets SQLite assign a new id.
        insertRecentLocation(RecentLocation(0, zomatoLocation.entityId ?: 0, zomatoLocation.entityType, timestamp, bundle))
        return 1
    }

    private fun toLocation(bundle: ByteArray?): ZomatoLocation? = bundle?.let {
        // Any decoding failure, or an object that is not a ZomatoLocation, gives null instead of
        // throwing.
        runCatching { ObjectInputStream(ByteArrayInputStream(it)).use { input -> input.readObject() as? ZomatoLocation } }.getOrNull()
    }
}
