// Stand-in for CameraX core's DeferrableSurface (camera-core is not on the class path): a surface shared by
// use cases, released by count [b] and closed [e] by its implementations. No camera is driven. Called members only.
package androidx.camera.core.impl

abstract class DeferrableSurface {
    /** One user of the surface lets it go. */
    abstract fun b()

    /** The surface is closed; no new user may take it. */
    abstract fun e()
}
