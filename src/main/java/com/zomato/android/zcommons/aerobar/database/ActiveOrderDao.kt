package com.zomato.android.zcommons.aerobar.database

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Writes the active orders of [database]. */
class ActiveOrderDao(private val database: ActiveOrderDatabase) {

    /** Stores the order [resOrderId] of a restaurant as active; the same order stored again replaces the first. */
    suspend fun addActiveOrder(resName: String?, resOrderId: String, userId: Int?, resImageUrl: String?) =
        withContext(Dispatchers.IO) {
            val values = ContentValues().apply {
                put("res_order_id", resOrderId)
                put("res_name", resName)
                put("user_id", userId)
                put("res_image_url", resImageUrl)
                put("created_at", System.currentTimeMillis())
            }
            database.writableDatabase.insertWithOnConflict(ActiveOrderDatabase.TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE)
        }
}
