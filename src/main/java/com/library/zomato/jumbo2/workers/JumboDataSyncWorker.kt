/*
 * Each pass of the loop reads, posts and deletes one batch, and the loop ends only by returning.
 * Deletes go by the ids read, so rows added during an upload wait for the next pass.
 */
package com.library.zomato.jumbo2.workers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.library.zomato.jumbo2.JCacheManager
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.JumboEventManager
import com.zomato.commons.network.retrofit.RetrofitHelper
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * Uploads the cached events, a batch of Jumbo.batchSize at a time, and deletes each batch once the
 * server has taken it. A failed upload keeps the rows and asks WorkManager to retry later.
 */
class JumboDataSyncWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        // No cache manager means nothing to send, so the work counts as done rather than retried.
        val manager = JumboEventManager.getInstance().getCacheManager() ?: return Result.success()
        val api = RetrofitHelper.createService(JumboApi::class.java, "Zomato")
        while (true) {
            val ids = ArrayList<String>()
            val events = JSONArray()
            // The last argument is the SQL limit, so each pass reads at most batchSize rows;
            // column 0 is the id and column 1 the stored JSON text.
            manager.readableDatabase.query(
                JCacheManager.TABLE_NAME, arrayOf("id", "cache_data"), null, null, null, null, null,
                Jumbo.batchSize.toString()
            ).use { cursor ->
                while (cursor.moveToNext()) {
                    ids.add(cursor.getString(0))
                    events.put(JSONObject(cursor.getString(1)))
                }
            }
            if (ids.isEmpty()) return Result.success()
            val body = events.toString().toRequestBody("application/json".toMediaType())
            val response = try {
                api.uploadEvents(body).execute()
            } catch (e: Exception) {
                Jumbo.logError(e)
                return Result.retry()
            }
            // A non-2xx reply keeps the batch too; only a successful reply reaches the delete
            // step.
            if (!response.isSuccessful) return Result.retry()
            val db = manager.writableDatabase
            // Holding the manager's lock keeps these deletes from interleaving with other code
            // that synchronizes on the same manager.
            synchronized(manager) {
                for (id in ids) db.delete(JCacheManager.TABLE_NAME, "id = ?", arrayOf(id))
            }
        }
    }

    companion object {
        const val uniqueWorkName = "jumbo_data_sync"
    }
}
