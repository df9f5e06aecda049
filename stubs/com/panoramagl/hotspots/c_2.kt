// Stand-in for PanoramaGL's hotspot under its renamed name (PanoramaGL is not served): a spot at (atv, ath) of the
// given size, its alpha (s, applied by c), alpha under touch (I), click action (H) and image. Called members only.
package com.panoramagl.hotspots

import com.panoramagl.PLImage

class c_2(val id: Long, val atv: Float, val ath: Float, val width: Float, val height: Float) {
    @JvmField var s = 1.0f
    @JvmField var I = 1.0f
    @JvmField var H: String? = null
    var alpha = 1.0f
    var image: PLImage? = null

    fun c(alpha: Float) {
        this.alpha = alpha
    }
}
