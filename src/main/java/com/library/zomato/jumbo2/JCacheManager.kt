/*
 * Opens the SQLite database the caller names and keeps one jumbo_cache table of event rows keyed
 * by a text id; the instance and worker fields start unset.
 */
package com.library.zomato.jumbo2

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.library.zomato.jumbo2.structure.JumboWorker

/**
 * The local SQLite cache ("jumbo") of event envelopes waiting to be uploaded.
 */
class JCacheManager(
    context: Context?,
    name: String?,
    factory: SQLiteDatabase.CursorFactory?,
    version: Int
) : SQLiteOpenHelper(context, name, factory, version) {
    /**
     * Reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var worker: JumboWorker

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS $TABLE_NAME (id TEXT PRIMARY KEY, cache_data TEXT, " +
                "device_id_present INTEGER)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Any version change drops the table, losing every cached row.
        db.execSQL("DROP TABLE IF EXISTS $TABLE_NAME")
        onCreate(db)
    }

    companion object {
        const val TABLE_NAME = "jumbo_cache"

        @JvmField
        @Volatile
        var instance: JCacheManager? = null
    }
}
