/*
 * Implements several unrelated callback interfaces in one class, and the kind fixed at
 * construction picks the branch in a and apply_2. The companion object holds static helpers that
 * ignore kind. Most of them join nullable values into a StringBuilder in a fixed order, compute
 * hash codes, or insert into a caller's map. The rest forward their arguments to gesture, runtime
 * or lambda objects. No helper keeps state between calls; each one reads or changes only its own
 * arguments.
 */
package androidx.camera.camera2.internal

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Layout
import androidx.camera.core.ImageCapture
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.text.AnnotatedString
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.text.Cue
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import com.google.gson.Gson
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.InputStream
import java.io.InputStreamReader
import java.util.Collections
import kotlin.jvm.internal.Intrinsics

/**
 * The value of kind picks which behaviour each interface method runs, so one class can serve several
 * callbacks.
 */
class D(@JvmField val kind: Int) : androidx.arch.core.util.a_2<Any?, Any?>, androidx.compose.ui.text.input.L,
    androidx.media3.common.e_2.a_2<Any?>, androidx.media3.common.r, androidx.media3.common.util.l_2.a_2<Any?>,
    androidx.media3.common.util.Consumer<Any>, com.application.zomato.animations.AnimationHelper.Listener {

    /**
     * The argument is not stored, and only kind is kept.
     */
    constructor(analyticsInfo: androidx.media3.exoplayer.analytics.b_2.a_2) : this(14)

    /**
     * Like the one-argument constructor, but sets kind to 15.
     */
    constructor(analyticsInfo: androidx.media3.exoplayer.analytics.b_2.a_2, error: PlaybackException) : this(15)

    /**
     * With kind equal to 10 a MediaItem's ads configuration is rebuilt from a Bundle; any other value rebuilds a Cue.
     */
    override fun a(bundle: Bundle): Any? = when (kind) {
        // Any kind other than 10 takes the Cue branch, including 14 and 15 from the secondary
        // constructors.
        10 -> MediaItem.AdsConfiguration.fromBundle(bundle)
        else -> Cue.fromBundle(bundle)
    }

    /**
     * The body does not depend on kind, and a value that is not an EventDispatcher makes the cast
     * throw ClassCastException.
     */
    override fun accept(listenerValue: Any) {
        val listener = listenerValue as DrmSessionEventListener.EventDispatcher
        listener.drmKeysLoaded()
    }

    /**
     * Kind 0 yields the boxed Boolean true, and every other kind yields null.
     */
    override fun apply_2(listenerValue: Any?): Any? = when (kind) {
        0 -> true
        else -> {
            // The default config is read but not used.
            val defaults: ImageCapture.Defaults = ImageCapture.I
            null
        }
    }

    override fun b(annotatedString: AnnotatedString): androidx.compose.ui.text.input.K =
        androidx.compose.ui.text.input.K(annotatedString, androidx.compose.ui.text.input.w.a_2.a)

    /**
     * The cast throws ClassCastException for any other argument type, whatever kind is.
     */
    override fun invoke(listenerValue: Any?) {
        val listener = listenerValue as androidx.media3.exoplayer.analytics.b_2
        when (kind) {
            14 -> listener.javaClass
            else -> listener.javaClass
        }
    }

    companion object {

        /**
         * The result is the shared immutable empty map, so put on it throws
         * UnsupportedOperationException.
         */
        @JvmStatic
        fun c(): Map<Any?, Any?> = Collections.emptyMap()

        /**
         * The second argument passed to a is always zero.
         */
        @JvmStatic
        fun d(target: androidx.compose.foundation.gestures.b_2, pixels: Float) {
            target.a(pixels, 0.0f)
        }

        /**
         * Folds the 64-bit pattern into 32 bits, giving the same value as Double.hashCode. For 1.0
         * the bits are 0x3FF0000000000000 and shifting right by 32 gives 0x3FF00000. The low 32
         * bits of the xor are 0x3FF00000, so the result is 1072693248.
         */
        @JvmStatic
        fun e(value: Double): Int {
            val bits: Long = java.lang.Double.doubleToLongBits(value)
            return (bits xor (bits ushr 32)).toInt()
        }

        /**
         * Returns the same constants as java.lang.Boolean.hashCode: 1231 for true and 1237 for
         * false.
         */
        @JvmStatic
        fun f(value: Boolean): Int = if (value) 1231 else 1237

        @JvmStatic
        fun g(color: Long, provider: androidx.compose.runtime.x): androidx.compose.runtime.a0 =
            provider.b(androidx.compose.ui.graphics.z(color))

        /**
         * The InputStreamReader uses the platform default charset and is never closed here, so
         * closing the stream stays with the caller.
         */
        @JvmStatic
        fun <T> h(json: InputStream, gson: Gson, type: Class<T>): T? =
            gson.fromJson(InputStreamReader(json), type)

        /**
         * Appends in the order prefix, first, second, list, suffix, so the list comes before the
         * suffix. Null pieces appear as the text null, so i("A(", "x", null, null, ")") gives
         * "A(xnullnull)".
         */
        @JvmStatic
        fun i(prefix: String, first: String?, second: String?, suffix: String?, list: List<*>?): String =
            StringBuilder(prefix).append(first).append(second).append(list).append(suffix).toString()

        /**
         * Changes the caller's builder, so the list and suffix stay in it after the string is
         * returned.
         */
        @JvmStatic
        fun j(builder: StringBuilder, list: ArrayList<*>?, suffix: String?): String {
            builder.append(list)
            builder.append(suffix)
            return builder.toString()
        }

        /**
         * Text goes before image although image is the first parameter, giving the order prefix,
         * text, separator, image, suffix.
         */
        @JvmStatic
        fun k(image: ImageData?, text: TextData?, prefix: String, separator: String?, suffix: String?): StringBuilder =
            StringBuilder(prefix).append(text).append(separator).append(image).append(suffix)

        /**
         * Null Booleans append as the text null, so l(true, "(", ",", null, ")") gives
         * "(true,null)".
         */
        @JvmStatic
        fun l(first: Boolean?, prefix: String, separator: String?, second: Boolean?, suffix: String?): StringBuilder =
            StringBuilder(prefix).append(first).append(separator).append(second).append(suffix)

        @JvmStatic
        fun m(prefix: String, first: TextData?, separator: String?, second: TextData?, suffix: String?): StringBuilder =
            StringBuilder(prefix).append(first).append(separator).append(second).append(suffix)

        /**
         * The order is prefix, text, separator, list, suffix.
         */
        @JvmStatic
        fun n(prefix: String, text: TextData?, list: List<*>?, separator: String?, suffix: String?): StringBuilder =
            StringBuilder(prefix).append(text).append(separator).append(list).append(suffix)

        /**
         * Throws when snippetType is null, naming bindPosition as the parameter in the message;
         * otherwise it returns a new empty list.
         */
        @JvmStatic
        fun o(bindPosition: String, snippetType: SnippetResponseData?): ArrayList<Any?> {
            Intrinsics.checkNotNullParameter(snippetType, bindPosition)
            return ArrayList()
        }

        /**
         * put replaces any column already stored under key, and a negative capacity makes the
         * HashSet constructor throw IllegalArgumentException.
         */
        @JvmStatic
        fun p(map: HashMap<String, androidx.room.util.TableInfo.Column>, key: String, config: androidx.room.util.TableInfo.Column, capacity: Int): HashSet<Any?> {
            map.put(key, config)
            return HashSet(capacity)
        }

        /**
         * Color.rgb packs an opaque ARGB int, so q(255, 0, 0, map, key) stores 0xFFFF0000, which
         * is -65536, and replaces any earlier entry for key.
         */
        @JvmStatic
        fun q(red: Int, green: Int, blue: Int, map: HashMap<String, Int>, key: String) {
            map.put(key, Color.rgb(red, green, blue))
        }

        /**
         * The lambda runs first with invocationType as its last argument, and only after that is C
         * called on handle with invocationState.
         */
        @JvmStatic
        fun r(invocationType: Int, lambda: ComposableLambdaImpl, scope: androidx.compose.runtime.k0, handle: androidx.compose.runtime.g_2, invocationState: Int) {
            lambda.invoke(scope, handle, invocationType)
            handle.C(invocationState)
        }

        /**
         * Writes into the caller's builder in the order text, separator, image, suffix and returns
         * nothing.
         */
        @JvmStatic
        fun s(image: ImageData?, text: TextData?, separator: String?, suffix: String?, builder: StringBuilder) {
            builder.append(text)
            builder.append(separator)
            builder.append(image)
            builder.append(suffix)
        }

        /**
         * The order is first, second, value, suffix, so the Boolean comes after both strings.
         */
        @JvmStatic
        fun t(value: Boolean?, first: String?, second: String?, suffix: String?, builder: StringBuilder) {
            builder.append(first)
            builder.append(second)
            builder.append(value)
            builder.append(suffix)
        }

        // Bits of the mask select default values for the factor, the position and the offset.
        @JvmStatic
        fun u(target: androidx.compose.foundation.gestures.A, factor: Float, position: Long, offset: Float, defaultsMask: Int) {
            var appliedFactor = factor
            var appliedPosition = position
            // Mask 5, for example, sets bits 1 and 4, so a receives 1.0f and 0.0f while the given
            // position is kept.
            if ((defaultsMask and 1) != 0) {
                appliedFactor = 1.0f
            }
            if ((defaultsMask and 2) != 0) {
                appliedPosition = androidx.compose.ui.geometry.d_2.c
            }
            // a receives factor, then offset, then position, which differs from u's own parameter
            // order.
            target.a(appliedFactor, if ((defaultsMask and 4) != 0) 0.0f else offset, appliedPosition)
        }
    }
}
