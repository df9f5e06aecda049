// Stand-in for the PanoramaGL renderer (not served; a renderer is not rebuilt): the panorama kinds, the image and
// the manager view that the JSON loader fills. It keeps what it is given and draws nothing. Called members only.
package com.panoramagl

import android.content.Context
import com.panoramagl.downloaders.PLFileDownloaderManager
import com.panoramagl.hotspots.c_2

class PLImage(val bytes: ByteArray)

open class PLPanoramaBase {
    var previewImage: PLImage? = null
    val hotspots = mutableListOf<c_2>()

    fun G1(image: PLImage?) {
        previewImage = image
    }

    fun D1(hotspot: c_2) {
        hotspots.add(hotspot)
    }
}

/** A panorama whose sphere or cylinder is split into divisions and shows one image. */
interface m {
    fun F(previewDivisions: Int)

    fun y(divisions: Int)

    fun C(image: PLImage?)
}

open class PLDividedPanorama : PLPanoramaBase(), m {
    var previewDivisions = 0
    var divisions = 0
    var image: PLImage? = null

    override fun F(previewDivisions: Int) {
        this.previewDivisions = previewDivisions
    }

    override fun y(divisions: Int) {
        this.divisions = divisions
    }

    override fun C(image: PLImage?) {
        this.image = image
    }
}

class PLBlankPanorama : PLPanoramaBase()

class PLSphericalPanorama : PLDividedPanorama()

class PLCylindricalPanorama : PLDividedPanorama() {
    @JvmField var R = 1.0f
    @JvmField var S = 0.5f
}

class PLSpherical2Panorama : PLPanoramaBase() {
    var image: PLImage? = null

    fun C(image: PLImage?) {
        this.image = image
    }
}

class PLCubicPanorama : PLPanoramaBase() {
    val faces = HashMap<com.panoramagl.enumerations.PLCubeFaceOrientation, PLImage?>()
}

/** The panorama view's manager: the shown panorama and its touch, shake, inertia and sensor settings. */
class PLManager(val context: Context) {
    var panorama: PLPanoramaBase? = null
    val settings = HashMap<String, Any>()
    private val downloader = PLFileDownloaderManager()

    fun Aa(): PLPanoramaBase? = panorama

    fun Ie(): PLFileDownloaderManager = downloader

    /** The view's camera. */
    private val camera = PLCamera()
    fun M(): PLCamera = camera

    fun E6(enabled: Boolean) { settings["reset.enabled"] = enabled }
    fun Y6(touches: Int) { settings["reset.numberOfTouches"] = touches }
    fun Fb(enabled: Boolean) { settings["reset.shake.enabled"] = enabled }
    fun Da(threshold: Float) { settings["reset.shake.threshold"] = threshold }
    fun ec(enabled: Boolean) { settings["scrolling.enabled"] = enabled }
    fun ld(distance: Int) { settings["scrolling.minDistance"] = distance }
    fun M4(enabled: Boolean) { settings["inertia.enabled"] = enabled }
    fun vc(interval: Float) { settings["inertia.interval"] = interval }
    fun yd(enabled: Boolean) { settings["accelerometer.enabled"] = enabled }
    fun O3(interval: Float) { settings["accelerometer.interval"] = interval }
    fun r5(sensitivity: Float) { settings["accelerometer.sensitivity"] = sensitivity }
    fun U3(enabled: Boolean) { settings["accelerometer.leftRight"] = enabled }
    fun r3(enabled: Boolean) { settings["accelerometer.upDown"] = enabled }

    /** Whether the view is locked while a panorama loads. */
    fun L(locked: Boolean) { settings["locked"] = locked }
}

/** The panorama's camera: where it looks; a reset faces forward again. */
class PLCamera {
    var pitch: Float = 0f
    var yaw: Float = 0f

    fun reset() {
        pitch = 0f
        yaw = 0f
    }
}
