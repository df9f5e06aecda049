/*
 * Collects small stateless helpers and one callback class, J, that serves five interfaces from a
 * single instance. Most helpers append their arguments to a StringBuilder in argument order,
 * relying on append writing a null as the text "null". They either return the built string or
 * leave the result in the caller's builder. Other helpers compare longs as unsigned, evaluate a
 * colour, set a window background and store an exception only into an empty AtomicReference. In J,
 * only the bundle reader looks at kind; every other override acts the same whatever kind holds.
 */
package androidx.camera.camera2.internal

import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.Window

import androidx.camera.core.UseCase
import androidx.media3.common.MediaItem
import androidx.media3.common.Rating
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.extractor.metadata.id3.Id3Decoder

import com.zomato.chatsdk.init.ChatSdk
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import android.animation.ArgbEvaluator

import java.util.concurrent.atomic.AtomicReference

class J(val kind: Int) : androidx.arch.core.util.a_2<Any?, Any?>,
    androidx.core.view.c_2.a_2,
    androidx.media3.common.e_2.a_2<Any>,
    androidx.media3.common.util.l_2.a_2<Any?>,
    Id3Decoder.FramePredicate {

    /**
     * The secondary constructor drops source and value and keeps only kind, so instances built
     * either way behave alike.
     */
    constructor(source: androidx.media3.exoplayer.analytics.b_2.a_2?, value: Any?, kind: Int) : this(kind)

    companion object {
        @JvmStatic
        fun retrieveUseCaseCallback(config: androidx.camera.core.impl.d0): UseCase.b_2? {
            return config.j(androidx.camera.core.internal.h_2.v, null)
        }

        @JvmStatic
        fun disableFocus(properties: androidx.compose.ui.focus.h_2) {
            properties.o(false)
        }

        // toString turns a null value into the four-letter text "null", so lengthPlus(3, null)
        // returns 7 and lengthPlus(3, "ab") returns 5.
        @JvmStatic
        fun lengthPlus(base: Int, value: String?): Int {
            return value.toString().length + base
        }

        // Flipping the sign bit maps unsigned order onto signed order. For first = -1 (all bits
        // set, the largest unsigned value) and second = 1, the flipped values are Long.MAX_VALUE
        // and Long.MIN_VALUE + 1, so the result is positive.
        @JvmStatic
        fun compareUnsigned(first: Long, second: Long): Int {
            return (first xor Long.MIN_VALUE).compareTo(second xor Long.MIN_VALUE)
        }

        // The evaluated colour is returned as is, and message is used only when the evaluator
        // returns null.
        @JvmStatic
        fun evaluateNonNull(endValue: Int, evaluator: ArgbEvaluator, fraction: Float, startValue: Int?, message: String?): Any {
            return evaluator.evaluate(fraction, startValue, endValue) ?: throw NullPointerException(message)
        }

        // An unknown resId makes getString throw Resources.NotFoundException before the null check
        // is reached.
        @JvmStatic
        fun getChatString(resId: Int, message: String?): String {
            val string: String? = ChatSdk.getApplication().resources.getString(resId)
            return string ?: throw NullPointerException(message)
        }

        // prefix must be non-null because the StringBuilder(String) constructor reads its length;
        // a null data or suffix is appended as "null".
        @JvmStatic
        fun wrapTextData(data: TextData?, prefix: String?, suffix: String?): String {
            return StringBuilder(prefix).append(data).append(suffix).toString()
        }

        // The values stay in builder after the call, so the returned string is the builder's whole
        // content, including anything it held before.
        @JvmStatic
        fun appendIntAndStrings(value: Int?, s1: String?, s2: String?, s3: String?, builder: StringBuilder): String {
            builder.append(value)
            builder.append(s1)
            builder.append(s2)
            builder.append(s3)
            return builder.toString()
        }

        @JvmStatic
        fun concatPair(
            prefix: String?,
            first: androidx.room.util.TableInfo?,
            separator: String?,
            second: androidx.room.util.TableInfo?,
        ): String {
            return StringBuilder(prefix).append(first).append(separator).append(second).toString()
        }

        @JvmStatic
        fun appendIconData(builder: StringBuilder, data: IconData?, suffix: String?): String {
            builder.append(data)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun appendButtonData(builder: StringBuilder, data: ButtonData?, suffix: String?): String {
            builder.append(data)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun appendImageData(builder: StringBuilder, data: ImageData?, suffix: String?): String {
            builder.append(data)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun appendTextData(builder: StringBuilder, data: TextData?, suffix: String?): String {
            builder.append(data)
            builder.append(suffix)
            return builder.toString()
        }

        // Returns the builder rather than a string so callers can keep appending; for example (1,
        // 2, "a=", ",b=", ";") yields a builder holding "a=1,b=2;".
        @JvmStatic
        fun startWithTwoInts(first: Int?, second: Int?, s1: String?, s2: String?, s3: String?): StringBuilder {
            return StringBuilder(s1).append(first).append(s2).append(second).append(s3)
        }

        @JvmStatic
        fun checkEach(i: Int, i1: Int, i2: Int, i3: Int, i4: Int) {
            androidx.compose.foundation.relocation.f_2.a(i)
            androidx.compose.foundation.relocation.f_2.a(i1)
            androidx.compose.foundation.relocation.f_2.a(i2)
            androidx.compose.foundation.relocation.f_2.a(i3)
            androidx.compose.foundation.relocation.f_2.a(i4)
        }

        @JvmStatic
        fun setWindowBackground(color: Int, window: Window) {
            window.setBackgroundDrawable(ColorDrawable(color))
        }

        // The cast to Any? selects the append(Object) overload, so the value is written through
        // its toString; nothing is returned and the text stays in builder.
        @JvmStatic
        fun appendColor(color: Long, suffix: String?, builder: StringBuilder) {
            builder.append(androidx.compose.ui.graphics.z.i(color) as Any?)
            builder.append(suffix)
        }

        @JvmStatic
        fun appendPrefixedInt(value: Int?, s1: String?, s2: String?, s3: String?, builder: StringBuilder) {
            builder.append(s1)
            builder.append(s2)
            builder.append(value)
            builder.append(s3)
        }

        @JvmStatic
        fun appendPrefixedList(s1: String?, s2: String?, s3: String?, builder: StringBuilder, list: List<*>?) {
            builder.append(s1)
            builder.append(s2)
            builder.append(list)
            builder.append(s3)
        }

        // Stores the exception only if no other value has been set yet.
        @JvmStatic
        fun casSetException(reference: AtomicReference<in RuntimeException?>, e: RuntimeException?) {
            // When compareAndSet fails, the loop retries only if the reference reads null again.
            // Once the reference holds any value, the call returns without changing it.
            do {
                if (reference.compareAndSet(null, e)) {
                    return
                }
            } while (reference.get() == null)
        }
    }

    /**
     * Any kind other than 9 or 10 decodes with SelectionOverride's rules, so a bundle of another
     * type is read as a SelectionOverride.
     */
    override fun a(bundle: Bundle): Any {
        // Each kind reads its object back through the served class's own fromBundle.
        return when (kind) {
            // The Uri is required, and a bundle without it throws.
            9 -> MediaItem.SubtitleConfiguration.fromBundle(bundle)
            // A missing or unknown rating type is rejected as "Unknown RatingType".
            10 -> Rating.fromBundle(bundle)
            // Both ints must be present and non-negative, and the track index array is required.
            else -> DefaultTrackSelector.SelectionOverride.fromBundle(bundle)
        }
    }

    /**
     * Returns true when at least one element equals true. An empty list gives false, and an input
     * that is not a List fails the cast.
     */
    override fun apply_2(input: Any?): Any? {
        return (input as List<*>).contains(true)
    }

    /**
     * Returning false for every call means this predicate accepts no ID3 frame, whatever its ids.
     */
    override fun evaluate(first: Int, second: Int, third: Int, fourth: Int, fifth: Int): Boolean {
        return false
    }

    /**
     * Anything else fails the cast with ClassCastException, and no listener method is called.
     */
    override fun invoke(o: Any?) {
        // Both event kinds only require the argument to be an analytics listener.
        o as androidx.media3.exoplayer.analytics.b_2
    }
}
