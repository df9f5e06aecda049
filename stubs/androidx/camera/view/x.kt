// Stand-in for CameraX view's texture-view implementation under its R8-renamed name (camera-view is not on the
// class path): the surface future and request it shows, and who is told once its surface is released. No camera
// is driven. Called members only.
package androidx.camera.view

class x {
    /** Told once the shown surface is released. */
    @JvmField
    var l: m? = null

    /** The future of the surface being shown. */
    @JvmField
    var g: Any? = null

    /** The surface request being served. */
    @JvmField
    var h: Any? = null
}
