// Stand-in for CameraX's image helpers (camera-core is not on the class path) under their R8-renamed names.
// Called members only.
package androidx.camera.core.internal.utils

import android.util.Rational

object ImageUtil {
    /** [aspectRatio] as seen after turning by [rotationDegrees]: a quarter turn swaps its sides. */
    @JvmStatic
    fun a(aspectRatio: Rational?, rotationDegrees: Int): Rational? {
        if (aspectRatio == null) return null
        return if (rotationDegrees == 90 || rotationDegrees == 270) {
            Rational(aspectRatio.denominator, aspectRatio.numerator)
        } else {
            Rational(aspectRatio.numerator, aspectRatio.denominator)
        }
    }
}
