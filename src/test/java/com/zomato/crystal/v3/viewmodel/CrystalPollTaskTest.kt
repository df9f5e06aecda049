/*
 * Runs one poll task against the stub server. It checks that the view model logs one poll with the
 * task's 5000 ms delay and later receives the order's page, whose header subtitle is read.
 */
package com.zomato.crystal.v3.viewmodel

import androidx.camera.camera2.internal.PollTaskRunnable
import com.zomato.stubserver.StubServer
import com.zomato.stubserver.awaitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A poll task run for the v3 tracking page records the poll and loads the order's page. */
@RunWith(RobolectricTestRunner::class)
class CrystalPollTaskTest {

    @Test
    fun pollTaskRecordsThePollAndLoadsTheOrder() {
        StubServer.start()
        val viewModel = CrystalFragmentV3VMImpl("1001", RuntimeEnvironment.getApplication().cacheDir)
        // The poll record is checked right after run(), but the page arrives later, so its live
        // data is waited on.
        PollTaskRunnable(viewModel, 5_000L, 1).run()
        assertEquals(5_000L, viewModel.pollDataTrackingList.single().delay)
        awaitUntil { viewModel.crystalResponseLiveData.value != null }
        assertEquals("Karim's", viewModel.crystalResponseLiveData.value?.headerData?.subtitle?.text)
    }
}
