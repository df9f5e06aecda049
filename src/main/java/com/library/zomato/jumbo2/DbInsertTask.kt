package com.library.zomato.jumbo2

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase

/**
 * Inserts one cached event row on the cache manager's worker thread and reports to the callback.
 */
class DbInsertTask(
    private val manager: JCacheManager,
    private val db: SQLiteDatabase,
    private val values: ContentValues,
    private val callback: EventSaveCallback
) : Runnable {
    override fun run() {
        try {
            val rowId = synchronized(manager) { db.insert(JCacheManager.TABLE_NAME, null, values) }
            if (rowId == -1L) callback.onFailure(null) else callback.onSaved()
        } catch (e: Exception) {
            callback.onFailure(e)
        }
    }
}
