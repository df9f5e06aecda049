package com.google.android.gms.measurement.internal

import android.app.Activity
import android.graphics.Point
import com.zomato.crystal.data.CrystalOffersData
import com.zomato.crystal.view.CrystalTopFragmentV2

/**
 * App code that R8 moved here: a posted step of the tracking page's radar. Kind 3 (its one
 * caller's) starts the radar: it grows from the order's place into view.
 */
class RadarStartRunnable(
    private val fragment: CrystalTopFragmentV2,
    private val data: CrystalOffersData,
    private val point: Point,
    private val activity: Activity,
    private val kind: Int,
) : Runnable {
    override fun run() {
        if (kind != 3 || activity.isFinishing || activity.isDestroyed || !fragment.isAdded) return
        val radar = fragment.radarView ?: return
        // The point is in the map's coordinates, which the radar's container shares.
        radar.pivotX = point.x - radar.x
        radar.pivotY = point.y - radar.y
        radar.scaleX = 0f
        radar.scaleY = 0f
        radar.animate().scaleX(1f).scaleY(1f).setDuration(fragment.radarPulseDuration).start()
    }
}
