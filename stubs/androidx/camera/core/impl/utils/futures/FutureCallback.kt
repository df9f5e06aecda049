// Stand-in for CameraX's FutureCallback (camera-core is not on the class path): told a future's result or failure.
package androidx.camera.core.impl.utils.futures

interface FutureCallback<V> {
    fun onSuccess(result: V)

    fun onFailure(t: Throwable)
}
