/*
 * Stores each event envelope as a database row through the single JCacheManager. saveEvent
 * prepares the row on the caller's thread and submits a DbInsertTask to the cache manager's own
 * worker. The cache manager is created lazily the first time it is needed, with name "jumbo" and
 * version 1.
 */
package com.library.zomato.jumbo2

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.application.zomato.app.ZomatoApp
import com.library.zomato.jumbo2.structure.JumboEnvelope
import com.library.zomato.jumbo2.structure.JumboWorker
import java.util.Random

class JumboEventManager {
    fun getCacheManager(): JCacheManager? {
        // Double-checked locking on JCacheManager ensures a single cache manager. Its context is
        // the application context.
        if (JCacheManager.instance == null) {
            synchronized(JCacheManager::class.java) {
                if (JCacheManager.instance == null) {
                    val manager = JCacheManager(
                        ZomatoApp.instance,
                        "jumbo", null, 1
                    )
                    manager.worker = JumboWorker("DB insert thread")
                    JCacheManager.instance = manager
                }
            }
        }
        return JCacheManager.instance
    }

    /**
     * The row is built here, and the write happens later on the cache manager's worker, so this
     * call returns before the insert.
     */
    fun saveEvent(envelope: JumboEnvelope) {
        val manager = getCacheManager()!!
        val callback = EventSaveCallback()
        val db: SQLiteDatabase = manager.getWritableDatabase()
        val values = ContentValues()
        // The id is a random long, an underscore, then the current time in millis. A random value
        // of 4821 at 1000 ms gives "4821_1000".
        values.put("id", StringBuilder(Random().nextLong().toString() + "_")
            .append(System.currentTimeMillis()).toString())
        values.put("cache_data", envelope.payload.toString())
        // Booleans are stored as 1 or 0.
        values.put("device_id_present", if (envelope.deviceIdPresent) 1 else 0)
        manager.worker.submit(DbInsertTask(manager, db, values, callback))
    }

    companion object {
        // instance of this class itself for singleton
        @JvmField
        var instance: JumboEventManager? = null

        /**
         * Created lazily on first use. Jumbo reaches the manager only through this getter.
         */
        @JvmStatic
        fun getInstance(): JumboEventManager {
            if (instance == null) {
                instance = JumboEventManager()
            }
            return instance!!
        }
    }
}
