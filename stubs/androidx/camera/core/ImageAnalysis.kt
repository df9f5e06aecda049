// Stand-in for CameraX's ImageAnalysis use case (camera-core is not on the class path): frames to analyse, and its
// analyzer [l] that turns them by the relative rotation it is told. No camera is driven, so no frame comes.
// Called members only.
package androidx.camera.core

class ImageAnalysis : UseCase() {
    /** The analyzer fed with the frames. */
    @JvmField
    val l = ImageAnalysisAbstractAnalyzer()
}

/** The analyzer of an [ImageAnalysis]: [a] is the rotation (degrees) of the frames relative to the display. */
class ImageAnalysisAbstractAnalyzer {
    @JvmField
    var a: Int = 0
}
