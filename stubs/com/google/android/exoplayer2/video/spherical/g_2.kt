// Stand-in for ExoPlayer 2's spherical GL surface view under its R8-renamed name (the served view keeps these
// private): its video surface listeners [a], and the texture [g] and surface [h] that video is drawn to.
// Called members only.
package com.google.android.exoplayer2.video.spherical

import android.graphics.SurfaceTexture
import android.view.Surface
import java.util.concurrent.CopyOnWriteArrayList

class g_2 {
    /** Told when the video surface goes away. */
    fun interface VideoSurfaceListener {
        fun f()
    }

    @JvmField
    val a = CopyOnWriteArrayList<VideoSurfaceListener>()

    @JvmField
    var g: SurfaceTexture? = null

    @JvmField
    var h: Surface? = null
}
