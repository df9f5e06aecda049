// Stand-in for CameraX's CaptureConfig (camera-core is not on the class path): one capture request, its template
// (c), options (b), surfaces, callbacks and tags, as CameraX's still capture builds it (Builder). No camera is
// driven. Called members only.
package androidx.camera.core.impl

class CaptureConfig(
    @JvmField val c: Int,
    @JvmField val b: Options,
    @JvmField val surfaces: List<DeferrableSurface>,
    @JvmField val callbacks: List<Any?>,
    @JvmField val tags: Map<String, Any?>,
) {
    /** A request's options by key. */
    class Options : Config {
        @JvmField
        val values = LinkedHashMap<Config.a_2<*>, Any?>()

        fun D(key: Config.a_2<*>, value: Any?) {
            values[key] = value
        }
    }

    /** A request's tags by key. */
    class Tags {
        @JvmField
        val a = LinkedHashMap<String, Any?>()
    }

    class Builder {
        /** The request template. */
        @JvmField
        var c: Int = -1

        @JvmField
        val a: MutableSet<DeferrableSurface> = LinkedHashSet()

        @JvmField
        val b = Options()

        @JvmField
        val f = Tags()

        private val callbacks = ArrayList<Any?>()

        fun a(surfaces: Collection<DeferrableSurface>) {
            a.addAll(surfaces)
        }

        /** Adds a capture callback. */
        fun b(callback: Any?) {
            callbacks.add(callback)
        }

        /** Adds [options] to the request's own. */
        fun c(options: Options) {
            b.values.putAll(options.values)
        }

        fun d(): CaptureConfig = CaptureConfig(c, Options().also { it.values.putAll(b.values) }, ArrayList(a),
            ArrayList(callbacks), LinkedHashMap(f.a))
    }

    companion object {
        /** The JPEG rotation (g) and quality (h) options. */
        @JvmField
        val g = Config.a_2<Int>("camerax.core.captureConfig.rotation")

        @JvmField
        val h = Config.a_2<Int>("camerax.core.captureConfig.jpegQuality")
    }
}
