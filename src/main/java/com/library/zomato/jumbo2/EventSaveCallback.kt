package com.library.zomato.jumbo2

/**
 * Told when an event row has been written to the cache: a saved event schedules an upload.
 */
class EventSaveCallback {
    fun onSaved() {
        Jumbo.scheduleDataSync(Jumbo.maxDelaySeconds)
    }

    fun onFailure(e: Exception?) {
        Jumbo.logError(e ?: Exception("Could not cache the jumbo event"))
    }
}
