// Stand-in for PanoramaGL's downloader listener under its renamed name (PanoramaGL is not served): told the bytes
// downloaded (m) or the failure's message (i). Called members only.
package com.panoramagl.downloaders

interface b_2 {
    fun m(data: ByteArray?)

    fun i(message: String?)
}
