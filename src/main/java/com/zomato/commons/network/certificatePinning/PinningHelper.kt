package com.zomato.commons.network.certificatePinning

import android.content.Context
import android.util.Log
import com.library.zomato.jumbo2.tables.NetworkEngineVariant
import com.library.zomato.jumbo2.tables.PinningMechanism
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch

/**
 * The pin check of the hosts the app calls, once per host and engine: a request to a host waits on the
 * latch until its host has been through it. The app ships no pin set, so no host is refused; the check
 * only records (and logs) the hosts it has seen.
 */
object PinningHelper {

    private const val TAG = "PinningHelper"

    private val verifiedHosts = ConcurrentHashMap.newKeySet<String>()

    /** Records [host] as checked for [variant] by [mechanism], then releases [latch]; a host already checked is released at once. */
    @JvmStatic
    fun verifyPins(context: Context, latch: CountDownLatch, host: String, variant: NetworkEngineVariant, mechanism: PinningMechanism) {
        try {
            if (verifiedHosts.add("$variant/$host")) {
                Log.d(TAG, "pins of $host checked for ${context.packageName} ($variant, $mechanism)")
            }
        } finally {
            latch.countDown()
        }
    }
}
