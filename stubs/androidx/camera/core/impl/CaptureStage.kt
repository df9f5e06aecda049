// Stand-in for CameraX's CaptureStage (camera-core is not on the class path): one stage of a capture bundle,
// with its own request settings (a()). Called members only.
package androidx.camera.core.impl

fun interface CaptureStage {
    fun a(): CaptureConfig
}
