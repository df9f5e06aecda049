// Stand-in for PanoramaGL's JSON loader under its renamed name (PanoramaGL is not served): the state that a loader
// listener fills while it reads a panorama description (h), the view's manager (b), the kept settings (j), the
// queued hotspot images (k), whether downloads start at once (i), and the image helpers. Called members only.
package com.panoramagl.loaders

import com.panoramagl.PLCubicPanorama
import com.panoramagl.PLImage
import com.panoramagl.PLManager
import com.panoramagl.PLPanoramaBase
import com.panoramagl.downloaders.c_2
import com.panoramagl.enumerations.PLCubeFaceOrientation
import com.panoramagl.enumerations.PLTextureColorFormat
import com.panoramagl.enumerations.PLViewParameterType
import java.io.File
import org.json.JSONObject

class b_2(manager: PLManager) : PLLoaderBase() {
    init {
        b = manager
    }

    @JvmField var h = JSONObject()
    @JvmField var j = PLViewParameterType.a(0)
    @JvmField val k = mutableListOf<Any>()
    @JvmField var i = true
    var error: Throwable? = null

    fun q1(error: Throwable) {
        this.error = error
    }

    /** An image from a file:// path or a plain path; null when it can't be read. */
    fun r1(url: String, format: PLTextureColorFormat): PLImage? = try {
        PLImage(File(url.removePrefix("file://")).readBytes())
    } catch (e: Exception) {
        null
    }

    fun s1(url: String, format: PLTextureColorFormat): PLImage? = r1(url, format)

    /** Loads the cube face [key] of [images] (remote ones are queued on the view's downloader). */
    fun u1(
        panorama: PLCubicPanorama,
        face: PLCubeFaceOrientation,
        images: JSONObject,
        key: String,
        urlBase: String,
        hasPreview: Boolean,
        format: PLTextureColorFormat,
    ) {
        if (!images.has(key)) {
            if (!hasPreview) throw RuntimeException("images.$key property not exist")
            return
        }
        val url = p1(images.getString(key), urlBase)
        if (t1(url)) {
            b.Ie().a(c_2(url, d_2(panorama, format)))
        } else {
            panorama.faces[face] = r1(url, format)
        }
    }

    /** Loads a hotspot's image; a remote one is queued and kept in [k]. */
    fun v1(hotspot: com.panoramagl.hotspots.c_2, image: String, urlBase: String, format: PLTextureColorFormat) {
        val url = p1(image, urlBase)
        if (t1(url)) {
            k.add(hotspot)
        } else {
            hotspot.image = r1(url, format)
        }
    }

    /** A listener that gives a downloaded image to [panorama]. */
    fun d_2(panorama: PLPanoramaBase, format: PLTextureColorFormat) = object : com.panoramagl.downloaders.b_2 {
        override fun m(data: ByteArray?) {
            if (data != null && panorama is com.panoramagl.m) panorama.C(PLImage(data))
        }

        override fun i(message: String?) {
            q1(RuntimeException(message))
        }
    }

    companion object {
        /** Whether [url] is a remote (http or https) address. */
        @JvmStatic
        fun t1(url: String): Boolean = url.startsWith("http://") || url.startsWith("https://")

        /** [url] as it stands when absolute, else resolved against [urlBase]. */
        @JvmStatic
        fun p1(url: String, urlBase: String): String {
            val u = url.trim()
            if (t1(u) || u.startsWith("res://") || u.startsWith("file://")) return u
            return urlBase.trimEnd('/') + "/" + u.trimStart('/')
        }
    }
}
