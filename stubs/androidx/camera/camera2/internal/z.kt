// Stand-in for CameraX camera2's camera info under its R8-renamed name (camera-camera2 is not on the class path):
// only its redirectable LiveData, which its observers are handed new values through. No camera is driven.
// Called members only.
package androidx.camera.camera2.internal

import androidx.lifecycle.MediatorLiveData

class z {
    open class a_2<T> : MediatorLiveData<T>()
}
