// Stand-in for CameraX's ImageCaptureRotationOptionQuirk (camera-core is not on the class path): a device on
// which a capture's rotation option is not honoured. Called members only.
package androidx.camera.core.internal.compat.quirk

class ImageCaptureRotationOptionQuirk
