package com.library.zomato.ordering.common

import android.os.Looper
import com.library.zomato.ordering.utils.ZUtil
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Guest access-uuid login: the guest login call returns an access uuid, which is kept for the
 * session before the owner hears of it.
 */
@RunWith(RobolectricTestRunner::class)
class GuestAccessUuidTest {

    @Test
    fun receivedUuidIsSavedAndHandedOn() {
        StubServer.start()
        val events = ArrayList<String>()
        object : GetAccessUuid() {
            override fun onFetchStarted() {
                events.add("started")
            }

            override fun onUuidReceived(uuid: String) {
                events.add("saved=" + BasePreferencesManager.getString(ZUtil.PREF_ACCESS_UUID, null))
                events.add("uuid=$uuid")
            }

            override fun onUuidFailed() {
                events.add("failed")
            }
        }.fetchAccessUuid()
        val end = System.currentTimeMillis() + 10_000
        while (events.size < 3 && "failed" !in events && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        val uuid = events.last().substringAfter("uuid=")
        assertTrue(uuid in StubServer.guestUuids)
        assertEquals(listOf("started", "saved=$uuid", "uuid=$uuid"), events)
    }
}
