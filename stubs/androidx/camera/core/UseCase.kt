// Stand-in for CameraX's UseCase (camera-core is not on the class path): only the callback type that a use
// case config holds, under its R8-renamed name. No camera is driven. Called members only.
package androidx.camera.core

abstract class UseCase {
    /** Told when the use case is attached to or detached from a camera. */
    interface b_2
}
