// Stand-in for a PanoramaGL downloader under its R8 name (PanoramaGL is not served): its posted task runs [p1],
// which hands on to the given step. Called members only.
package com.panoramagl.downloaders

class a_2(private val step: () -> Unit) {
    fun p1() = step()
}
