/*
 * Declares the Room database for RecentLocation rows and keeps one instance per process.
 * getInstance reads the volatile field, then checks again under the companion's lock before
 * building. It builds with the application context, so no Activity is held.
 */
package com.zomato.library.locations.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

/** The recent-locations database (one table, Z_RECENT_LOCATIONS). */
@Database(entities = [RecentLocation::class], version = 1, exportSchema = false)
abstract class LocationDatabase : RoomDatabase() {

    abstract fun locationDao(): ZLocationDAO

    companion object {
        const val DB_NAME = "zlocation_db"

        @Volatile
        private var instance: LocationDatabase? = null

        @JvmStatic
        fun getInstance(context: Context): LocationDatabase = instance ?: synchronized(this) {
            instance ?: Room.databaseBuilder(context.applicationContext, LocationDatabase::class.java, DB_NAME).build().also { instance = it }
        }
    }
}
