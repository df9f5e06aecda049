/*
 * One pulse scales the radar view up to PULSE_SCALE and back, each half lasting half of
 * radarPulseDuration. With 1000 ms it grows for 500 ms and shrinks for 500 ms.
 */
package com.zomato.crystal.view

import android.app.Activity
import android.graphics.Point
import com.zomato.crystal.data.CrystalOffersData

/** The radar's pulse: it swells once around the order's place. */
class RadarPulseTask(
    private val fragment: CrystalTopFragmentV2,
    private val data: CrystalOffersData,
    private val point: Point,
    private val activity: Activity,
) : Runnable {
    override fun run() {
        // The pulse is skipped once the activity or fragment is gone, or when there is no radar
        // view.
        if (activity.isFinishing || activity.isDestroyed || !fragment.isAdded) return
        val radar = fragment.radarView ?: return
        radar.animate().scaleX(PULSE_SCALE).scaleY(PULSE_SCALE).setDuration(fragment.radarPulseDuration / 2)
            .withEndAction { radar.animate().scaleX(1f).scaleY(1f).setDuration(fragment.radarPulseDuration / 2).start() }
            .start()
    }

    companion object {
        const val PULSE_SCALE = 1.2f
    }
}
