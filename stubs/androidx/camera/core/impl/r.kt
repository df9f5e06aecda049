// Stand-in for CameraX's CaptureBundle under its R8-renamed name (camera-core is not on the class path): the
// stages of one still capture. Called members only.
package androidx.camera.core.impl

interface r
