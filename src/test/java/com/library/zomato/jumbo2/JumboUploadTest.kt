package com.library.zomato.jumbo2

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.startup.InitializationProvider
import com.library.zomato.jumbo2.pref.JumboPreferenceManager
import com.library.zomato.jumbo2.tables.CustomEventMetrics
import com.zomato.stubserver.StubServer
import com.zomato.stubserver.awaitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.util.concurrent.Callable

/**
 * The data sync: once its delay has passed, WorkManager runs JumboDataSyncWorker, which uploads the
 * cached events to the backend (the stand-in here) and empties the cache.
 */
@RunWith(RobolectricTestRunner::class)
class JumboUploadTest {
    private val maxDelaySeconds = Jumbo.maxDelaySeconds

    /** Jumbo's delay and its event count outlive the test's Application: put them back. */
    @After
    fun restoreJumbo() {
        Jumbo.maxDelaySeconds = maxDelaySeconds
        JumboPreferenceManager.getInstance().context.getSharedPreferences("jumbo_prefs", 0).edit().remove("event_count").commit()
    }

    @Test
    fun scheduledSyncUploadsTheCachedEventsAndClearsTheCache() {
        StubServer.start()
        // Host quirk: Robolectric (SDK 35) drops the process name from the app's ApplicationInfo once the manifest
        // holds application meta-data (the maps version); WorkManager would then take the app for a secondary process.
        RuntimeEnvironment.getApplication().applicationInfo.processName = RuntimeEnvironment.getApplication().packageName
        // The sync waits for a connected, validated network: the device has one.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.application.zomato.androidx-startup")
        // WorkManager waits out the sync's delay on the real clock: a one-second delay.
        Jumbo.maxDelaySeconds = 1
        Jumbo.logEvent(CustomEventMetrics.EventRecord().apply { eventName = "upload_checked" }.build())
        Jumbo.worker.submit(Callable { }).get()
        JCacheManager.instance!!.worker.submit(Callable { }).get()

        fun uploaded() = StubServer.jumboEvents.any { it.toString().contains("upload_checked") }
        awaitUntil(stepMs = 2000) { uploaded() }
        assertTrue(uploaded())
        // The worker deletes the uploaded rows once the server has taken them.
        fun cachedRows() = JCacheManager.instance!!.readableDatabase
            .rawQuery("SELECT COUNT(*) FROM ${JCacheManager.TABLE_NAME}", null).use { it.moveToFirst(); it.getInt(0) }
        awaitUntil { cachedRows() == 0 }
        assertEquals(0, cachedRows())
    }
}
