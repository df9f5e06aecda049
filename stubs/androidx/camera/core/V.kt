// Stand-in for a CameraX image under its R8-renamed name (camera-core is not on the class path): an image
// that is closed once its frame is done with. No camera is driven. Called members only.
package androidx.camera.core

open class V : AutoCloseable {
    var isClosed: Boolean = false
        private set

    override fun close() {
        isClosed = true
    }

    /** Closes the image. */
    fun e() = close()
}
