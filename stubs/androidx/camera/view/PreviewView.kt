// Stand-in for CameraX camera-view's PreviewView (the camera libraries are not on the class path, and the two
// steps its layout listener runs are library-private there): a plain view with those two steps under their
// R8-renamed names. No camera is driven. Called members only.
package androidx.camera.view

import android.content.Context
import android.widget.FrameLayout

class PreviewView(context: Context) : FrameLayout(context) {
    /** Redraws the preview after the view's size changed. */
    fun b() {
        requestLayout()
        invalidate()
    }

    /** Attaches to a camera controller when one is ready; none is, in this stand-in. */
    fun a(shouldFailSilently: Boolean) = Unit
}
