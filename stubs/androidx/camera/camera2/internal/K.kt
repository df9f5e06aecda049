// Stand-in for CameraX camera2's still-capture callback under its R8-renamed name (camera-camera2 is not on the
// class path): it completes the capture's completer (a) once the camera reports the capture; no camera is
// driven, so none does. Called members only.
package androidx.camera.camera2.internal

import androidx.concurrent.futures.CallbackToFutureAdapter

class K(@JvmField val a: CallbackToFutureAdapter.Completer<Any?>)
