/*
 * Holds active orders in a SQLite database opened at version 1 with the application context; its
 * single ActiveOrderDao writes through this helper.
 */
package com.zomato.android.zcommons.aerobar.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** The orders the user placed that the aerobar shows while they are under way (database "active_orders"). */
class ActiveOrderDatabase(context: Context) : SQLiteOpenHelper(context.applicationContext, DB_NAME, null, 1) {

    private val activeOrderDao = ActiveOrderDao(this)

    fun activeOrderDao(): ActiveOrderDao = activeOrderDao

    override fun onCreate(db: SQLiteDatabase) {
        // res_order_id as primary key lets the dao's replace-on-conflict insert overwrite an order
        // stored twice; created_at must always be set.
        db.execSQL(
            "CREATE TABLE $TABLE (res_order_id TEXT PRIMARY KEY NOT NULL, res_name TEXT, user_id INTEGER, " +
                "res_image_url TEXT, created_at INTEGER NOT NULL)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

    companion object {
        const val DB_NAME = "active_orders"
        const val TABLE = "active_orders"
    }
}
