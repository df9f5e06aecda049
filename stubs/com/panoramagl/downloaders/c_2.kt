// Stand-in for PanoramaGL's file downloader under its renamed name (PanoramaGL is not served): reads a URL's bytes
// (z) and hands them, or the failure, to its listener when run. Called members only.
package com.panoramagl.downloaders

import java.net.URL

class c_2(val url: String, val listener: b_2? = null) : Runnable {
    fun z(): ByteArray? = try {
        URL(url).openStream().use { it.readBytes() }
    } catch (e: Exception) {
        null
    }

    override fun run() {
        val bytes = z()
        if (bytes != null) listener?.m(bytes) else listener?.i("Download failed: $url")
    }
}

/** The queue of downloads that a panorama view starts at once. */
class PLFileDownloaderManager {
    val queue = mutableListOf<c_2>()

    fun a(downloader: c_2) {
        queue.add(downloader)
    }

    fun start() {
        val pending = queue.toList()
        queue.clear()
        Thread { pending.forEach { it.run() } }.start()
    }
}
