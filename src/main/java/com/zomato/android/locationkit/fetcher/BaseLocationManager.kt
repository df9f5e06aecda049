/*
 * Relays the app's location to observers: onLocationUpdated posts each value, and observers of the
 * read-only locationUpdates receive it on the main thread.
 */
package com.zomato.android.locationkit.fetcher

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.android.locationkit.data.ZomatoLocation

/** Tells its observers each time the app's location changes. */
class BaseLocationManager {
    private val updates = MutableLiveData<ZomatoLocation?>()

    val locationUpdates: LiveData<ZomatoLocation?>
        get() = updates

    fun onLocationUpdated(location: ZomatoLocation?) {
        // postValue may be called from any thread, but several posts made before the main thread
        // runs reach observers only as the last one.
        updates.postValue(location)
    }
}
