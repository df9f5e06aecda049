// Stand-in for CameraX core's DeferrableSurface (camera-core is not on the class path): a surface shared by
// use cases, released by count [b] and closed [e]/[a] by its implementations; [e] (the field) completes when the
// surface is terminated. No camera is driven. Called members only.
package androidx.camera.core.impl

import androidx.concurrent.futures.ResolvableFuture

abstract class DeferrableSurface {
    /** Thrown when a closed surface is asked for. */
    class SurfaceClosedException(message: String, @JvmField val surface: DeferrableSurface) : Exception(message)


    /** Completes once the surface is terminated. */
    @JvmField
    val e: ResolvableFuture<Void?> = ResolvableFuture.create()

    /** One user of the surface lets it go. */
    abstract fun b()

    /** The surface is closed; no new user may take it. */
    abstract fun e()

    /** The surface is closed by the camera that released its session. */
    abstract fun a()
}
