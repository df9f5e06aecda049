/*
 * On AsyncTask's background thread, parses the JSON array stored under each legacy key, saves each
 * object entry through JumboEventManager as an envelope marked deviceIdPresent true, and queues
 * the key's removal in one editor applied after the loop.
 */
package com.library.zomato.jumbo2

import android.content.SharedPreferences
import android.os.AsyncTask
import com.library.zomato.jumbo2.structure.JumboEnvelope
import org.json.JSONArray

/**
 * Moves events that older versions queued in the shared preferences (JSON arrays under the legacy
 * keys) into the SQLite cache, then removes those keys.
 */
class PreferenceMigrationTask(private val preferences: SharedPreferences) :
    AsyncTask<Void, Void, Void>() {

    @Deprecated("AsyncTask")
    override fun doInBackground(vararg params: Void?): Void? {
        val editor = preferences.edit()
        for (key in LEGACY_KEYS) {
            val queued = preferences.getString(key, null)
            if (queued != null) {
                try {
                    val events = JSONArray(queued)
                    for (i in 0 until events.length()) {
                        // Non-object entries make optJSONObject return null and are skipped.
                        events.optJSONObject(i)?.let {
                            JumboEventManager.getInstance().saveEvent(JumboEnvelope(it, true))
                        }
                    }
                } catch (e: Exception) {
                    Jumbo.logError(e)
                }
            }
            // Removed even when parsing failed, so unreadable data is dropped, not retried; events
            // saved before a mid-array failure stay saved.
            editor.remove(key)
        }
        editor.apply()
        return null
    }

    companion object {
        private val LEGACY_KEYS =
            listOf("payload_queue_key", "batching_helper_key", "payload_queue_key_flattened")
    }
}
