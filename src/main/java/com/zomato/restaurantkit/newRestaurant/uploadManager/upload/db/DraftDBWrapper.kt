package com.zomato.restaurantkit.newRestaurant.uploadManager.upload.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.zomato.library.mediakit.model.Draft

/** The unsent review drafts, in the local database "drafts", by restaurant, user and key. */
class DraftDBWrapper(context: Context) : SQLiteOpenHelper(context, "drafts", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE drafts (res_id INTEGER, user_id INTEGER, draft_key TEXT, review_text TEXT, rating REAL)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    /** The user's draft for the restaurant under [key] (no key is the empty key), or null. */
    fun getDraft(resId: Int, userId: Int, key: String?): Draft? =
        readableDatabase.rawQuery(
            "SELECT review_text, rating FROM drafts WHERE res_id = ? AND user_id = ? AND draft_key = ?",
            arrayOf(resId.toString(), userId.toString(), key.orEmpty())
        ).use { cursor ->
            if (!cursor.moveToFirst()) return null
            Draft(resId, userId, key, cursor.getString(0), if (cursor.isNull(1)) null else cursor.getFloat(1))
        }

    /** Deletes all of the user's drafts; [onDeleted] gets how many went. */
    fun deleteDrafts(userId: Int, onDeleted: (Int) -> Unit) {
        onDeleted(writableDatabase.delete("drafts", "user_id = ?", arrayOf(userId.toString())))
    }
}
