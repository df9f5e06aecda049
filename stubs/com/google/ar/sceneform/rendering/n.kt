package com.google.ar.sceneform.rendering

import android.view.View
import android.view.ViewGroup

/**
 * Stand-in for a renamed internal of the Sceneform renderer (not served): the holder of a view that is shown over
 * the AR scene ([d], with its layout params [c]) in the container [b], while the scene's view [a] is attached.
 */
class n(
    @JvmField val a: View,
    @JvmField val b: ViewGroup,
    @JvmField val c: ViewGroup.LayoutParams,
    @JvmField val d: View,
)
