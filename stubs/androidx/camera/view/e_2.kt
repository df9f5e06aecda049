// Stand-in for CameraX camera-view's preview state LiveData under its R8-renamed name (the camera libraries are
// not on the class path): a LiveData that the preview's observers are handed new values through. No camera is
// driven. Called members only.
package androidx.camera.view

import androidx.lifecycle.MutableLiveData

open class e_2<T> : MutableLiveData<T>()
