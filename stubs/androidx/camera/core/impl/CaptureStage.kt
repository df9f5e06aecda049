// Stand-in for CameraX's CaptureStage (camera-core is not on the class path): one stage of a capture bundle,
// with its own request settings (a()) and its id (getId(), the default stage's 0). Called members only.
package androidx.camera.core.impl

fun interface CaptureStage {
    fun a(): CaptureConfig

    fun getId(): Int = 0
}
