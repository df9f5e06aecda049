/*
 * Keeps cached server answers in the table queries, one row per query_key. values() turns a
 * SexyResponseQuery into a row for insertQuery and updateQuery, and getQuery rebuilds one from a
 * row by column name. Because insert does not replace a row, a key is inserted once and updated
 * after that.
 */
package com.zomato.restaurantkit.newRestaurant.utils

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** The cache of server answers ([SexyResponseQuery] rows, one per key) in the "cache" database. */
class CacheHelper(context: Context) : SQLiteOpenHelper(context, "cache", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE queries (query_key TEXT PRIMARY KEY, object_type TEXT, ttl INTEGER, timestamp INTEGER, expiry INTEGER, data TEXT)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Any version change drops every cached row and recreates an empty table, so cached
        // answers are lost rather than migrated.
        db.execSQL("DROP TABLE IF EXISTS queries")
        onCreate(db)
    }

    /**
     * Returns the row for key, or null when none matches; a null key is looked up as the empty
     * key. No ttl or expiry check is made here.
     */
    fun getQuery(key: String?): SexyResponseQuery? =
        readableDatabase.query("queries", null, "query_key = ?", arrayOf(key.orEmpty()), null, null, null).use { cursor ->
            if (!cursor.moveToFirst()) return null
            SexyResponseQuery(
                cursor.getString(cursor.getColumnIndexOrThrow("query_key")),
                cursor.getString(cursor.getColumnIndexOrThrow("object_type")),
                cursor.getLong(cursor.getColumnIndexOrThrow("ttl")),
                cursor.getLong(cursor.getColumnIndexOrThrow("timestamp")),
                cursor.getLong(cursor.getColumnIndexOrThrow("expiry")),
                cursor.getString(cursor.getColumnIndexOrThrow("data")),
            )
        }

    fun insertQuery(query: SexyResponseQuery) {
        // On a clash with an existing query_key, insert returns -1 and keeps the old row, so a key
        // that is already stored needs updateQuery.
        writableDatabase.insert("queries", null, values(query))
    }

    fun updateQuery(query: SexyResponseQuery) {
        // Matches on the query's own key, so when no row has that key nothing is written.
        writableDatabase.update("queries", values(query), "query_key = ?", arrayOf(query.getKey().orEmpty()))
    }

    fun deleteQuery(key: String?) {
        writableDatabase.delete("queries", "query_key = ?", arrayOf(key.orEmpty()))
    }

    private fun values(query: SexyResponseQuery) = ContentValues().apply {
        put("query_key", query.getKey())
        put("object_type", query.getObjectType())
        put("ttl", query.getTtl())
        put("timestamp", query.getTimestamp())
        put("expiry", query.getExpiry())
        put("data", query.getSerialized())
    }
}
