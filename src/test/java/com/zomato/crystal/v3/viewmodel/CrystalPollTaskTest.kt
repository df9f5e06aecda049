package com.zomato.crystal.v3.viewmodel

import android.os.Looper
import androidx.camera.camera2.internal.o0
import com.zomato.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A poll task run for the v3 tracking page records the poll and loads the order's page. */
@RunWith(RobolectricTestRunner::class)
class CrystalPollTaskTest {

    @Test
    fun pollTaskRecordsThePollAndLoadsTheOrder() {
        StubServer.start()
        val viewModel = CrystalFragmentV3VMImpl("1001", RuntimeEnvironment.getApplication().cacheDir)
        o0(viewModel, 5_000L, 1).run()
        assertEquals(5_000L, viewModel.pollDataTrackingList.single().delay)
        val deadline = System.currentTimeMillis() + 15_000
        while (viewModel.crystalResponseLiveData.value == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("Karim's", viewModel.crystalResponseLiveData.value?.headerData?.subtitle?.text)
    }
}
