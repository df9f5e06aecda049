// Stand-in for PanoramaGL's step under its renamed name (PanoramaGL is not served) that shows a loaded panorama on
// the loader's view. Called members only.
package com.panoramagl.loaders

import com.panoramagl.PLPanoramaBase

class a_2(private val loader: b_2, private val panorama: PLPanoramaBase) : Runnable {
    override fun run() {
        loader.b.panorama = panorama
    }
}
