/*
 * Runs a poll step. For a non-zero type, a tracking entry with the current time and value is
 * added, then fetchData is called. Both steps happen only when the network is available and the
 * repository is not loading; otherwise the attempt is dropped.
 */
package androidx.camera.camera2.internal

import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.crystal.util.PollDataTrackingDTO
import com.zomato.crystal.v3.viewmodel.CrystalFragmentV3VMImpl

/**
 * type 0 expects an s0 target and reposts value through LongValueRunnable; any other type expects a
 * CrystalFragmentV3VMImpl.
 */
class PollTaskRunnable(val target1: Any?, val value: Long, val type: Int) : Runnable {
    override fun run() {
        if (type != 0) {
            val viewModel = target1 as CrystalFragmentV3VMImpl
            if (NetworkUtils.isNetworkAvailable() && !viewModel.repository.isLoading()) {
                viewModel.pollDataTrackingList.add(PollDataTrackingDTO(System.currentTimeMillis(), value))
                viewModel.fetchData(false, null)
            }
            return
        }
        target1 as s0
        // The call runs on target1.b rather than inline. There, b() is called only if value still
        // equals target1.j.
        target1.b.execute(LongValueRunnable(target1, value, 0))
    }
}
