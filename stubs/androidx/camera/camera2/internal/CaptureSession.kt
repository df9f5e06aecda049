// Stand-in for CameraX camera2's capture session (camera-camera2 is not on the class path): a session that the
// camera implementation opens and releases. No camera is driven. Called members only.
package androidx.camera.camera2.internal

class CaptureSession
