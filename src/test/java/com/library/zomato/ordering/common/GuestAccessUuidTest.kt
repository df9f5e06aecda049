/*
 * Runs one guest access-uuid fetch against StubServer and records each callback of an anonymous
 * GetAccessUuid subclass in the order it arrives.
 */
package com.library.zomato.ordering.common

import com.library.zomato.ordering.utils.ZUtil
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.stubserver.StubServer
import com.zomato.stubserver.awaitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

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
                // Reading the preference inside the callback proves the uuid was saved before the
                // owner was told; an unsaved value would show as "saved=null".
                events.add("saved=" + BasePreferencesManager.getString(ZUtil.PREF_ACCESS_UUID, null))
                events.add("uuid=$uuid")
            }

            override fun onUuidFailed() {
                events.add("failed")
            }
        }.fetchAccessUuid()
        // "failed" also ends the wait, so a failed fetch reaches the assertions below, where the
        // list comparison fails.
        awaitUntil { events.size >= 3 || "failed" in events }

        // substringAfter returns the whole string when "uuid=" is missing, so a last entry such as
        // "failed" fails the membership check.
        val uuid = events.last().substringAfter("uuid=")
        assertTrue(uuid in StubServer.guestUuids)
        assertEquals(listOf("started", "saved=$uuid", "uuid=$uuid"), events)
    }
}
