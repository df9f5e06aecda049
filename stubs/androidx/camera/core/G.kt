// Stand-in for CameraX's still-capture future callback under its R8-renamed name (camera-core is not on the
// class path): the capture's outcome completes the caller's completer. Called members only.
package androidx.camera.core

import androidx.camera.core.impl.utils.futures.FutureCallback
import androidx.concurrent.futures.CallbackToFutureAdapter

class G(private val imageCapture: ImageCapture, private val completer: CallbackToFutureAdapter.Completer<Any?>) :
    FutureCallback<Any?> {
    override fun onSuccess(result: Any?) {
        completer.set(null)
    }

    override fun onFailure(t: Throwable) {
        completer.setException(t)
    }
}
