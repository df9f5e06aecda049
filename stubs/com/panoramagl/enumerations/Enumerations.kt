// Stand-in for PanoramaGL's enumerations (PanoramaGL is not served). Called members only.
package com.panoramagl.enumerations

enum class PLPanoramaType { PLPanoramaTypeSpherical, PLPanoramaTypeSpherical2, PLPanoramaTypeCubic, PLPanoramaTypeCylindrical }

enum class PLTextureColorFormat { PLTextureColorFormatRGBA8888, PLTextureColorFormatRGB565, PLTextureColorFormatRGBA4444 }

enum class PLCubeFaceOrientation {
    PLCubeFaceOrientationFront, PLCubeFaceOrientationBack, PLCubeFaceOrientationLeft,
    PLCubeFaceOrientationRight, PLCubeFaceOrientationUp, PLCubeFaceOrientationDown,
}

/** Which groups of the view's settings a new panorama keeps: reset (a), scrolling (b), inertia (c), accelerometer (d). */
class PLViewParameterType(@JvmField val a: Boolean, @JvmField val b: Boolean, @JvmField val c: Boolean, @JvmField val d: Boolean) {
    companion object {
        /** From a bit mask: 1 reset, 2 scrolling, 4 inertia, 8 accelerometer. */
        @JvmStatic
        fun a(mask: Int) = PLViewParameterType(mask and 1 != 0, mask and 2 != 0, mask and 4 != 0, mask and 8 != 0)

        /** From a comma-separated list of group names, or "all"/"none". */
        @JvmStatic
        fun b(keep: String): PLViewParameterType {
            val names = keep.lowercase().split(',').map { it.trim() }
            if ("all" in names) return a(15)
            return PLViewParameterType("reset" in names, "scrolling" in names, "inertia" in names, "accelerometer" in names)
        }
    }
}
