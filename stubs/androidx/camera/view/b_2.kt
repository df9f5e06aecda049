// Stand-in for CameraX camera-view's video-saved callback of its controller (camera-view is not on the class
// path), under its R8-renamed name: the callback a recording started from the view reports to.
package androidx.camera.view

import androidx.camera.core.VideoCapture

abstract class b_2 : VideoCapture.d_2
