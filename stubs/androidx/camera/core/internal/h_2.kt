// Stand-in for CameraX core's use-case event config under its R8-renamed name (camera-core is not on the class
// path): the option under which a use case's event callback is stored. Called members only.
package androidx.camera.core.internal

object h_2 {
    /** The option id of the use case's event callback. */
    @JvmField
    val v: String = "camerax.core.useCaseEventCallback"
}
