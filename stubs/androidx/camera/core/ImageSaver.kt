// Stand-in for CameraX's image saver (camera-core is not on the class path) under its R8-renamed members: it
// writes a captured image and tells its callback [f] the outcome. No camera is driven. Called members only.
package androidx.camera.core

class ImageSaver(
    /** Told whether the image was saved. */
    @JvmField val f: OnImageSavedCallback
) {
    /** Told the outcome of a save. */
    interface OnImageSavedCallback

    /** Why a save failed: the file could not be written, or anything else. */
    enum class SaveError { FILE_IO_FAILED, UNKNOWN }
}

/** The saver's callback that a still capture creates: it hands a failed save on to the caller's callback [`val$a`]. */
class `ImageCapture$c`(@JvmField val `val$a`: ImageCapture.OnImageSavedCallback) : ImageSaver.OnImageSavedCallback
