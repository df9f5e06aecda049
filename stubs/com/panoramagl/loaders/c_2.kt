// Stand-in for PanoramaGL's loader listener under its R8-renamed name (PanoramaGL is not served): a load started (b),
// finished (i), failed with a message (l) or was stopped (m).
package com.panoramagl.loaders

interface c_2 {
    fun b(loader: PLLoaderBase)
    fun i(loader: PLLoaderBase)
    fun l(loader: PLLoaderBase, error: String)
    fun m(loader: PLLoaderBase)
}
