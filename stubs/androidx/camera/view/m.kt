// Stand-in for CameraX view's surface-released listener under its R8-renamed name (camera-view is not on the
// class path). Called members only.
package androidx.camera.view

fun interface m {
    /** The surface was released. */
    fun a()
}
