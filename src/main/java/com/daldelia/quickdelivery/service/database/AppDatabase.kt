package com.daldelia.quickdelivery.service.database

import androidx.room.RoomDatabase

/** The SDK's Room database ("quick_delivery"), built once by the host at initialisation. */
abstract class AppDatabase : RoomDatabase() {
    companion object {
        @Volatile
        var instance: AppDatabase? = null
    }
}
