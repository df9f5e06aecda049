// Stand-in for CameraX's internal camera (camera-core is not on the class path): its info [d], which turns a
// target rotation into the sensor rotation (degrees) relative to it ([CameraInfoInternal.e]). No camera is driven.
// Called members only.
package androidx.camera.core.impl

interface CameraInternal {
    fun d(): CameraInfoInternal
}

interface CameraInfoInternal {
    /** The sensor's rotation (degrees) relative to the target [rotation] (a Surface.ROTATION_* value). */
    fun e(rotation: Int): Int
}
